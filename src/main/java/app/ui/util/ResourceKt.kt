/*
 * Resource lookups that resolve through the application context from AppHolder, so callers need no
 * Context; results follow the application's configuration and theme, not an activity's.
 */
package app.ui.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.context.AppHolder

fun getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(AppHolder.getAppContext(), id)
}

fun getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(AppHolder.getAppContext(), id)
}

fun formatString(@StringRes id: Int, vararg args: Any) :String {
   // The varargs are spread as the format arguments.
   return AppHolder.getAppContext().getString(id, *args)
}

fun getString2(@StringRes id: Int) :String {
    return AppHolder.getAppContext().getString(id)
}
