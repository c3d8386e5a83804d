/*
 * Runs after an image save: it shows a success toast, then calls openWechat on the activity of the
 * listener's dialog.
 */
package com.ixrotix.business.dialog

import app.dialog2.DialogClickListener
import com.selvabex.huileya.R
import app.context.toast.showToast
import com.ixrotix.business.openWechat

class ConsultSaveAction(private val listener: DialogClickListener): () -> Unit {
    override fun invoke() {
        showToast(R.string.image_save_success)
        listener.dialog.activity.openWechat()
    }
}
