/*
 * Shows a pay status dialog that can be left only through its action button, because outside
 * touches and the back key are ignored. The button's PayStatusClickListener either dismisses the
 * dialog or passes it to onConfirm, which then decides whether to close it.
 */
package com.ixrotix.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.selvabex.huileya.R
import app.ui.util.dpToPx
import app.ui.util.getScreenWidth
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity

class PayStatusDialog(
    val activity: BaseActivity,
    val onConfirm: ((PayStatusDialog) -> Unit)?, context: Context
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_in_pay_status)
        setCanceledOnTouchOutside(false)
        autoDismissDialog(activity)

        val window = this.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window?.attributes

        // The width is the screen width less 64 dp, leaving 32 dp on each side; e.g. 1080 px at 3x
        // density gives 1080 − 192 = 888 px.
        layoutParams?.let { it.width = getScreenWidth(activity) - 64.dpToPx() }

        val actionText = findViewById<TextView>(R.id.tv_action)
        actionText.setOnClickListener(PayStatusClickListener(this))
    }

    //返回键无效
    override fun onBackPressed() {}

}
