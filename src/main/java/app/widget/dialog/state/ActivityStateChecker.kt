package app.widget.dialog.state

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * A dialog may be shown only while the activity behind its context is alive: not finishing and
 * not destroyed. A context with no activity behind it has no window token, so it is not safe.
 */
object ActivityStateChecker {

    fun isSafeToShow(context: Context?): Boolean {
        var ctx = context
        while (ctx != null && ctx !is Activity && ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        val activity = ctx as? Activity ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }
}
