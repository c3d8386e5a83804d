/*
 * Builds a KeyboardWatcher for the activity with the given callback, or returns null when there is
 * no activity.
 */
package app.living.chat

import android.app.Activity
import com.selvabex.hly.video.plugin.KeyboardWatcher

fun createKeyboardWatcher(
    activity: Activity?,
    callback: (Boolean, Int, Int) -> Unit
): KeyboardWatcher? {
    return activity?.let { KeyboardWatcher(it, callback) }
}
