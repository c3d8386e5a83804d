/*
 * Handles uncaught exceptions by writing a crash report to a file and then ending the process. A
 * report holds the app version name and code, the crashing thread's name, several Build fields and
 * the stack trace. It is saved as epoch milliseconds plus .err in LogConfig's crash log folder.
 * After saving, the exception goes to the previously installed handler, if one was given, and then
 * the process is killed.
 */
package app.crash

import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import app.config.LogConfig
import app.device.AppConfigUtils
import app.device.AppUtils
import com.alvotec.core.log.L
import java.io.File
import kotlin.system.exitProcess

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        L.instance.closePrinters()
        if (handleException(t, e)) {
            defaultHandler?.let {
                // The wrapped handler is called only if it is not the handler currently installed
                // as the JVM default.
                if (it !== Thread.getDefaultUncaughtExceptionHandler()) it.uncaughtException(t, e)
            }
            // This runs after the wrapped handler returns, so the process ends even if that
            // handler does not end it.
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }

    private fun handleException(thread: Thread?, e: Throwable?): Boolean {
        val firException = Log.getStackTraceString(e)
        val logName = "${System.currentTimeMillis()}.err"
        val content = buildDeviceInfo(thread, firException)
        saveCrashLog(logName, content)
        // The result is always true, so every uncaught exception leads to the process kill.
        return true
    }

    private fun saveCrashLog(logName: String, content: String) {
        if (TextUtils.isEmpty(content)) return
        LogConfig.getCrashLogDir() ?.let { dir ->
            AppConfigUtils.instance.createDirs(dir)
            val logFile = File(dir, logName)
            // Write failures are swallowed, so the handler still reaches the process kill.
            try {
                AppConfigUtils.instance.writeText(logFile, content)
            } catch (e: Exception) {}
        }
    }

    private fun buildDeviceInfo(thread: Thread?, stackTrace: String): String {
        val info = AppUtils.getPackageInfo2()
        val version = info?.versionName ?: ""
        val versionCode = (info?.versionCode)?.toString() ?: ""
        return "VERSION_NAME=$version\n" +
                "VERSION_CODE=$versionCode\n" +
                "THREAD_NAME=${thread?.name ?: ""}\n" +
                "Build.MODEL=${Build.MODEL}\n" +
                "Build.BOARD=${Build.BOARD}\n" +
                "Build.BOARD=${Build.HARDWARE}\n" +
                "Build.VERSION.SDK_INT=${Build.VERSION.SDK_INT}\n" +
                "Build.VERSION.RELEASE=${Build.VERSION.RELEASE}\n" +
                "FINGERPRINT=${Build.FINGERPRINT}\n" +
                "======================STACK_TRACE=================\n" +
                stackTrace
    }
}
