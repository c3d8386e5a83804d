/*
 * Groups app-wide helpers on a singleton object: closing dialogs and activities only while they
 * are still open, reading manifest meta-data and package info for the app's own package through
 * AppHolder.app, copying text to the clipboard, and telling which process the code runs in. The
 * process checks all go through getCurrentProcessName, which matches Process.myPid against the
 * ActivityManager's running-process list. exitApp finishes every activity held by ActivityStack
 * before killing the process. The top-level functions at the end forward to the object so callers
 * can use plain or extension syntax.
 */
package app.device

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.context.AppHolder
import app.lifecycle.ActivityStack
import java.io.File

object AppUtils {
    /**
     * Returns the object itself, so Java-style callers writing AppUtils.instance reach the same
     * singleton.
     */
    val instance get() = this
    /**
     * 关闭dialog, 避免出现Dialog窗体泄漏的问题
     */
    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        if(null != dialog && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Reads a String entry from the app's manifest meta-data bundle. It returns null when there is
     * no meta-data, when the key is absent, or when the stored value is not a String. A
     * NameNotFoundException is logged and also yields null.
     */
    @JvmStatic
    fun getMetaData(key: String): String?{
        try {
            val packageManager = AppHolder.app.packageManager
            val applicationInfo = packageManager.getApplicationInfo(AppHolder.app.packageName, PackageManager.GET_META_DATA)
            val bd = applicationInfo.metaData
            return bd?.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Flags 0 asks for the basic PackageInfo only; any exception is logged and turns into null.
     */
    @JvmStatic
    fun getPackageInfo2(): PackageInfo? {
        try {
            val packageManager = AppHolder.app.packageManager
            return packageManager.getPackageInfo(AppHolder.app.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The isFinishing check skips activities already being closed, so repeated calls from several
     * places finish each activity once.
     */
    @JvmStatic
    fun finishActivity(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    @JvmStatic
    fun finishFragmentActivity(fragment: Fragment?) {
        if (fragment == null) return
        // fragment.activity is null once the fragment is detached, and finishActivity ignores that
        // case.
        finishActivity(fragment.activity)
    }

    fun copyToClipboard(content: String) {
        val clipboardManager=AppHolder.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("",content))
    }

    /**
     * 获取当前进程名
     *
     * @return 进程名 未找到时返回空字符串
     */
    fun getCurrentProcessName(context: Context): String {
        val pid = Process.myPid()
        var processName = ""
        val manager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // orEmpty turns a null process list into no iterations. If no entry has this pid, the
        // result stays empty, and the checks below treat empty as not a match.
        for (process in manager.runningAppProcesses.orEmpty()) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }

    /**
     * 是否为主进程
     */
    fun isMainProcess(context: Context): Boolean {
        val processName = getCurrentProcessName(context)
        // The main process is named exactly after the package, so a process named packageName plus
        // ":server" returns false here.
        return !TextUtils.isEmpty(processName) && context.applicationContext.packageName == processName
    }

    /**
     * 是否为指定进程
     *
     * @param processSuffix 进程名后缀 如子进程名为packageName:server，则此处应该是:server
     */
    fun isProcessWithSuffix(context: Context, processSuffix: String): Boolean {
        val processName = getCurrentProcessName(context)
        return !TextUtils.isEmpty(processName) && context.applicationContext.packageName + processSuffix == processName
    }

    fun exitApp() {
        // Iterates a copy of the stack rather than the stack itself; each get() may give null,
        // which finishActivity ignores.
        val list = ActivityStack.instance.copyActivities()
        for (it in list) {
            finishActivity(it.get())
        }
        // finish() only schedules the close, so killing the process right after may end the app
        // before those activities run their destroy callbacks.
        Process.killProcess(Process.myPid())
    }

    fun scanMediaFile(activity: Activity, filePath: String) {
        if (activity.isFinishing) {
            return
        }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // Uri.fromFile gives a file URI for the path; the broadcast asks the system media scanner
        // to index that file so it appears in media queries.
        intent.data = Uri.fromFile(File(filePath))
        activity.sendBroadcast(intent)
    }
}

/*
 * The plain and extension call forms of AppUtils.finishActivity / finishFragmentActivity.
 */
@JvmName("finishActivityOf")
fun finishActivity(activity: Activity?) = AppUtils.finishActivity(activity)

/**
 * The receiver is nullable, so calling this on a null Activity is a no-op rather than a compile
 * error.
 */
fun Activity?.finishActivity() = AppUtils.finishActivity(this)

fun Fragment?.finishFragmentActivity() = AppUtils.finishFragmentActivity(this)

fun finishPage(fragment: Fragment?) = AppUtils.finishFragmentActivity(fragment)
