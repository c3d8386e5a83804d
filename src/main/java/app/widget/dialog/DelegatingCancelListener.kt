/*
 * Wraps a dialog cancel listener so the wrapped one is called at most once and then released.
 * onCancel forwards to the delegate and clears it, and attachTo also clears it when the dialog
 * window detaches. Instances are made through Factory.create and then attached to the dialog they
 * cancel.
 */
package app.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.alvotec.core.log.L

internal class DelegatingCancelListener private constructor(private var delegate: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {

    companion object Factory {
        fun create(delegate: DialogInterface.OnCancelListener): DelegatingCancelListener {
            return DelegatingCancelListener(delegate)
        }
    }


    // Drops the delegate once the dialog window is detached so it is not leaked.
    internal fun attachTo(dialog: Dialog) {
        // addOnWindowAttachListener exists only from API 18; below that the delegate is dropped
        // only after a cancel.
        if (Build.VERSION.SDK_INT >= 18) {
            dialog.window!!.decorView.viewTreeObserver
                    .addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                        override fun onWindowAttached() {}

                        override fun onWindowDetached() {
                            // Clearing is posted to the main looper, so it runs after the current
                            // detach callback has returned.
                            Handler(Looper.getMainLooper())
                                    .post(object : Runnable {
                                        override fun run() {
                                            L.f("cancelListener,onDetached,listener:" + delegate)
                                            delegate = null
                                        }
                                    })
                        }
                    })
        }
    }

    override fun onCancel(dialog: DialogInterface?) {
        L.f("cancelListener,onCancel,listener:" + delegate)
        delegate?.let {
            it.onCancel(dialog)
            delegate = null
        }
    }

}
