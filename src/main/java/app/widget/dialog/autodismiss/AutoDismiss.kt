/*
 * Extensions that pass a dialog and a LifecycleOwner to an AutoDismissor and return the same
 * dialog for chaining.
 */
package app.widget.dialog.autodismiss

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.alvotec.core.ui.dialogs.autodismiss.AutoDismissor

fun Dialog.autoDismissDialog(lifecycleOwner: LifecycleOwner): Dialog {
    return apply {
        AutoDismissor(lifecycleOwner, this)
    }
}

/**
 * Both functions would compile to the same JVM signature, so JvmName renames this one to
 * autoDismissDialogOf.
 */
@JvmName("autoDismissDialogOf")
fun autoDismissDialog(dialog: Dialog, lifecycleOwner: LifecycleOwner): Dialog {
    return dialog.autoDismissDialog(lifecycleOwner)
}

fun MaterialDialog.autoDismissBuilder(lifecycleOwner: LifecycleOwner): MaterialDialog {
    AutoDismissor(lifecycleOwner, this)
    return this

}
