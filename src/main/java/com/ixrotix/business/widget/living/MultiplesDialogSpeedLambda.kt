/*
 * Parses the picked text as a speed, passes it to the dialog's onVolumeChanged callback if one is
 * set, then dismisses the dialog.
 */
package com.ixrotix.business.widget.living

import app.drawable2.parseSpeed
import app.live.ui.node.VolumeDialog as MultiplesDialog

/**
 * 倍率
 */
class MultiplesDialogSpeedLambda(private val multiplesDialog: MultiplesDialog) :
    (String) -> Unit {
    override fun invoke(it: String) {
        multiplesDialog.onVolumeChanged?.invoke(it.parseSpeed())
        multiplesDialog.dismiss()
    }
}
