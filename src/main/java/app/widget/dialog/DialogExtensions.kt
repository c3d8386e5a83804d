/*
 * Chainable MaterialDialog extensions that tint the positive or negative action button, and show a
 * dialog only when ActivityStateChecker allows it. The tint is set from a global layout listener
 * that is never removed here, so it is applied again after every layout pass of the button.
 */
package app.widget.dialog

import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.selvabex.huileya.R.color as ThemeAttr
import app.ui.util.getColor
import app.widget.dialog.state.ActivityStateChecker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

fun MaterialDialog.positiveButtonColor(@ColorInt color:Int? = null,
                                      @ColorRes colorRes:Int? = null): MaterialDialog {
    val button = getActionButton(WhichButton.POSITIVE)
    button.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // An explicit color wins over colorRes; colorRes is used only when color is null.
            if (color != null) {
                button.setTextColor(color)
            } else {
                button.setTextColor(getColor(colorRes ?: 0))
            }
        }
    })
    return this;
}

fun MaterialDialog.negativeButtonColor(@ColorInt color:Int? = null, @ColorRes colorRes:Int? = null): MaterialDialog {
    val button = getActionButton(WhichButton.NEGATIVE)
    button.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (color != null) {
                button.setTextColor(color)
            } else {
                button.setTextColor(getColor(colorRes ?: 0))
            }
        }
    })
    return this
}

fun MaterialDialog.clearNegativeButtonColor(): MaterialDialog {
    return this.negativeButtonColor(colorRes = ThemeAttr.negative_button)
}

/**
 * Returns the dialog even when it was not shown, so the result does not tell callers whether it
 * appeared.
 */
fun MaterialDialog.showIfAllowed(): MaterialDialog {
    if (ActivityStateChecker.isSafeToShow(context)) {
        show()
    }
    return this
}
