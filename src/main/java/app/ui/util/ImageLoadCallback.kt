/*
 * Listener with one hook for a load in progress and one receiving the loaded Drawable.
 */
package app.ui.util

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
    fun onLoading()
    fun onLoaded(drawable: Drawable)
}
