/*
 * Stateless callback that dismisses the given UpdateDialog; it serves as ShowUpdateCoroutine's
 * cancel handler.
 */
package com.ixrotix.course.view.mine

import app.dialog2.UpdateDialog

object DismissDialogAction : (UpdateDialog) -> Unit {
    override fun invoke(dialog: UpdateDialog) {
        dialog.dismiss()
    }
}
