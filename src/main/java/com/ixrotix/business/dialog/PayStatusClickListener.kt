/*
 * On the pay status action tap, calls onConfirm with the dialog if it is set; otherwise it only
 * dismisses the dialog.
 */
package com.ixrotix.business.dialog

import android.view.View

class PayStatusClickListener(private val dialog: PayStatusDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        if (dialog.onConfirm == null) {
            dialog.dismiss()
            return
        }
        dialog.onConfirm.invoke(dialog)
    }
}
