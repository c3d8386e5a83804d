/*
 * Starts the system package installer for an APK file, using a FileProvider content URI on API 24
 * and above and a plain file URI below. On API 26 and above, when the app may not request package
 * installs, it shows a download dialog instead. That dialog's button opens the unknown-sources
 * settings page for this package under requestCodeForPermission. If the installer cannot be
 * started, the same dialog appears on API 26 and above, and a crash report is sent below that.
 */
package com.alvotec.core.util

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.widget.dialog.download.DownloadDialog
import com.alvotec.core.log.L
import com.tencent.bugly.crashreport.CrashReport
import java.io.File

object InstallUtil {
    val instance get() = this

    /**
     * 安装
     *
     * @param apkPath                  待安装文件路径
     * @param activity                 上下文
     * @param requestCodeForPermission 打开安装未知应用权限设置页的请求码
     * @param requestCode              安装请求码
     * @param isDialogCanceled         未使用
     */
    fun installApk(
        apkPath: String,
        activity: AppCompatActivity,
        requestCodeForPermission: Int,
        requestCode: Int,
        isDialogCanceled: Boolean
    ) {
        // The literal is the standard view action, which the installer handles for the APK MIME
        // type set below.
        val intent = Intent("android.intent.action.VIEW")
        val file = File(apkPath)
        L.verbose("安装路径==${apkPath}")
        when {
            // From API 24 a file URI handed to another app throws, so a content URI with a read
            // grant is used instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> { // 24
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
                    if (!activity.packageManager.canRequestPackageInstalls()) {
                        val packageUri = Uri.parse("package:${activity.applicationInfo.packageName}");
                        DownloadDialog(activity) {
                            it.dismiss()
                            activity.startActivityForResult(
                                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri),
                                requestCodeForPermission
                            )
                        }.show()
                        return
                    }
                }
                // The authority is the package name plus .fileprovider; getUriForFile throws if no
                // provider with that authority covers the file.
                val contentUri = FileProvider.getUriForFile(
                    activity,
                    "${activity.applicationInfo.packageName}.fileprovider",
                    file
                )
                // Assigning flags first and then adding the read grant keeps both; assigning after
                // addFlags would drop the grant.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            }
            else -> {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val uri = Uri.fromFile(file)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            }
        }
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
                val packageUri = Uri.parse("package:${activity.applicationInfo.packageName}");
                DownloadDialog(activity) {
                    it.dismiss()
                    activity.startActivityForResult(
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri),
                        requestCodeForPermission
                    )
                }.show()
            } else {
                CrashReport.postCatchedException(e)
            }
        }
    }

}
