/*
 * Passes the chosen video definition to the dialog's onConfirm, if it is set, and then dismisses
 * the dialog even when onConfirm is null.
 */
package com.ixrotix.business.dialog

import app.dialog2.SingleCallbackDialog
import com.ixrotix.business.data.raw.VideoDefinitionEntity
import kotlin.jvm.internal.Ref

class VideoDefinitionSelectHandler(
    private val dialog: SingleCallbackDialog,
    private val position: Ref.IntRef
) : (VideoDefinitionEntity) -> Unit {

    override fun invoke(definition: VideoDefinitionEntity) {
        dialog.onConfirm?.invoke(definition)
        dialog.dismiss()
    }

}
