/*
 * Builds, but does not show, a MaterialDialog with the negative button tinted. It binds the dialog
 * to lifecycleOwner through autoDismissBuilder only when the owner is non-null and
 * ActivityStateChecker.isSafeToShow passes.
 */
package app.widget.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.widget.dialog.autodismiss.autoDismissBuilder
import app.widget.dialog.state.ActivityStateChecker
import com.afollestad.materialdialogs.MaterialDialog

fun createDialog(ctx :Context, lifecycleOwner: LifecycleOwner?): MaterialDialog {
    return MaterialDialog(ctx)
            .clearNegativeButtonColor()
            .apply {
                if (ActivityStateChecker.isSafeToShow(context)) {
                    lifecycleOwner?.let {
                        autoDismissBuilder(it)
                    }
                }
            }
}
