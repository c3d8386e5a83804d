/*
 * One shared ColorDrawable built from placeholderResId, created when the object is first accessed.
 */
package app.ui.util

import android.graphics.drawable.ColorDrawable
import com.alvotec.core.extension.placeholderResId

object PlaceholderDrawable {
    val placeholder = ColorDrawable(placeholderResId)
}
