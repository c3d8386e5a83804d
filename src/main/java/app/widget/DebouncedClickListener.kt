package app.widget

import android.os.SystemClock
import android.view.View

/**
 * Ignores clicks that follow the previous one within a second.
 */
abstract class DebouncedClickListener : View.OnClickListener {
    /**
     * Set on every click, including ignored ones. So clicks at 5000, 5800 and 6500 ms fire only
     * the first.
     */
    var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        val delta = now - lastClickTime
        lastClickTime = now
        // Requires more than 1000 ms; a gap of exactly 1000 is ignored.
        if (delta > 1000) {
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(view: View)
}
