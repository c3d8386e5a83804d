package app.device

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build

/**
 * Device fixes applied to each page before its onCreate.
 */
object DeviceCompat {
    val instance get() = this

    /**
     * Android 8.0 throws "Only fullscreen opaque activities can request orientation" for a
     * translucent page with a fixed orientation; such a page is left unspecified there.
     */
    @JvmStatic
    fun applyCompat(activity: Activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return
        val attrs = activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        val translucent = try { attrs.getBoolean(0, false) } finally { attrs.recycle() }
        if (translucent && activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
