package app.dialog.util

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** Theme lookups for the dialog theme (com.afollestad.materialdialogs.Theme). */
object ThemeHelper {

    /** The colour the context's theme gives [attr], or 0 when it gives none. */
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return a.getColor(0, 0)
        } finally {
            a.recycle()
        }
    }

    /** Whether [color] is light: its perceived brightness is at least half. */
    fun isLightColor(@ColorInt color: Int): Boolean {
        val brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return brightness >= 128
    }
}
