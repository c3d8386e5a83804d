/*
 * Handles the IM init result: only "im_init_success" with imLoggedIn false sets the entity's user
 * id as current and calls login2 with an ImLoginResultHandler.
 */
package com.selvabex.hly.viewmodel

import app.rtc.audio.ImManager as RtcAudioManager
import com.ixrotix.business.data.raw.ImInfoEntity

class ImInitResultHandler(
    private val entity: ImInfoEntity,
    val viewModel: LivingStreamViewModel
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result == "im_init_success" && !viewModel.imLoggedIn) {
            RtcAudioManager.setCurrentUserId(entity.user_id)
            RtcAudioManager.login2(entity.user_id, entity.user_sig, ImLoginResultHandler(viewModel))
        }
    }
}
