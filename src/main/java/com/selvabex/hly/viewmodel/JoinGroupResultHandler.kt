/*
 * Handles the IM group-join result: on success it logs the group id, loads the latest chat record,
 * then adds the group listener; a failure only logs the id and resp.desc.
 */
package com.selvabex.hly.viewmodel

import com.alvotec.core.log.L
import com.ixrotix.business.util.JoinGroupRes

class JoinGroupResultHandler(private val viewModel: LivingStreamViewModel) : (JoinGroupRes) -> Unit {
    override fun invoke(resp: JoinGroupRes) {
        if (resp.success) {
            L.info("join im group id = ${viewModel.currentGroupId}", "-------> success ")
            viewModel.getLatestChatRecord()
            viewModel.addGroupListener()
        } else
            L.info("join im group id = ${viewModel.currentGroupId} ${resp.desc}", "-------> failed ")
    }
}
