/*
 * Shows a loading dialog with an optional message, an optional dim and an optional cancel
 * callback. All setup happens in onCreate, so message and dimBehind must be set before the first
 * show.
 */
package app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.context.ResIds
import com.selvabex.huileya.R.style as StyleIds
import com.selvabex.huileya.R.id as ViewIds

class LoadingDialog(context: Context,
                    private var cancelCallback: (() -> Unit)?,
                    var dimBehind: Boolean)
    : Dialog(context, StyleIds.loadingDialogStyle)  {
     var message: String? = null
     var messageView: TextView? = null

    private fun clearDimFlagIfNeeded() {
        if (!dimBehind) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearDimFlagIfNeeded()
        setContentView(ResIds.dialog_loading)
        val lay = findViewById<LinearLayout>(ViewIds.LinearLayout)
        messageView = findViewById(ViewIds.tv)
        // Alpha runs from 0 to 255, so 210 leaves the layout background about 82 percent opaque.
        lay.background.alpha = 210
        if (!TextUtils.isEmpty(message)) {
            messageView!!.text = message
        }
        // Without a callback, neither back nor touching outside cancels. With one, back cancels
        // but touching outside does not.
        if (cancelCallback == null) {
            setCancelable(false)
        } else {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            // The callback runs at most once. It is nulled here, and the wrapper drops this
            // listener after a cancel or when the window detaches.
            val cancelListener = DelegatingCancelListener.Factory.create(object : DialogInterface.OnCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                    cancelCallback?.invoke()
                    cancelCallback = null
                }
            })
            cancelListener.attachTo(this)
            setOnCancelListener(cancelListener)
        }
    }
}
