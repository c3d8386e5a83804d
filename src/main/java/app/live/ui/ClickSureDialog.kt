/*
 * Shows a dialog that can't be cancelled by back or outside taps and closes only through the knew
 * view, which dismisses it and then runs the supplied action. The dialog is widened to the display
 * width.
 */
package app.live.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import com.selvabex.huileya.R.style as StyleResources

class ClickSureDialog(context: Context, private val clickSureAction: () -> Unit) :
    Dialog(context, StyleResources.loadingDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.dialog_update_pwd)
        findViewById<View>(IdRes2.knew)?.setOnClickListener {
            dismiss()
            clickSureAction()
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The width is read from the default display. It falls back to 0 when the window or its
        // window manager is null.
        val dm = window?.let {
            val windowManager = it.windowManager
            windowManager?.defaultDisplay?.width ?: 0
        } ?: 0
        window?.attributes?.width = dm
    }
}
