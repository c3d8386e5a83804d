/*
 * Holds the logging switches and finds the crash log folder, which is crash_log under the app's
 * external files directory.
 */
package app.config

import app.context.AppHolder
import java.io.File

object LogConfig {
    private val downloadDir = AppHolder.app.externalCacheDir?.absolutePath
    var maxLogCount = 10
        private set
    private var saveEnabled = true

    fun getCrashLogDir(): String? {
        // Returns null when the external files directory is unavailable, and then no crash log
        // gets written.
        return AppHolder.app.getExternalFilesDir(null)?.let { file ->
            File(file, "crash_log").absolutePath
        }
    }

    private var enabled = true

    var isEnabled: Boolean
        get() = enabled
        set(enabled) {
            // Passing false clears both flags, and passing true keeps their current values.
            saveEnabled = if (enabled) saveEnabled else enabled
            this.enabled = if (enabled) this.enabled else enabled
        }
}
