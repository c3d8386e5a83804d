/*
 * Downloads an update apk into one fixed file. It reports progress to an UpdateDialog and posts
 * the finished path on downloadPathLive for an observer to install. The dialog is dismissed on
 * every outcome: an empty url, completion, or a download error.
 */
package com.ixrotix.course.viewmodel

import android.annotation.SuppressLint
import android.os.Build
import android.os.Environment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.dialog2.UpdateDialog
import app.context.AppHolder
import app.download.ProgressListener
import app.context.toast.showToast
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.util.DownloadUtil
import com.tencent.bugly.crashreport.CrashReport
import java.io.File

open class UpdateViewModel : BaseViewModel() {
    val downloadPathLive = MutableLiveData<String>()

    @SuppressLint("SdCardPath")
    fun downloadApk(url: String?, dialog: UpdateDialog, lifecycleCoroutineScope: LifecycleCoroutineScope) {
        // Returns before any file is touched.
        if (url.isNullOrEmpty()) {
            showToast(R.string.apk_download_url_is_empty)
            dialog.dismiss()
            return
        }
        // Uses the app-private files dir only above API 24 (N). API 24 itself is not above N, so
        // it still uses the external storage root.
        val path = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            AppHolder.app.filesDir.absolutePath + File.separator + "update.apk"
        } else {
            Environment.getExternalStorageDirectory().toString() + File.separator + "update.apk"
        }
        val file =
            File(path)
        // Any old apk is removed so the download starts from an empty file. createNewFile throws
        // IOException on an I/O error, and that exception is not caught here.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        DownloadUtil.download(
            url,
            file,
            object : ProgressListener {
                override fun onProgress(progress: Long, total: Long, done: Boolean) {
                    // Gives a fraction, so 512 of 2048 bytes shows 0.25. When done is true, the
                    // value is forced to 1f.
                    dialog.updateProgress(if (done) 1f else progress / total.toFloat())
                    if (done) {
                        dialog.dismiss()
                        // postValue can be called from a background thread, and observers receive
                        // the path on the main thread.
                        downloadPathLive.postValue(path)
                    }
                }
            },
            lifecycleCoroutineScope
        ) { throwable ->
            CrashReport.postCatchedException(Exception("UpdateViewModel downloadApk", throwable))
            // The failure is first reported to Bugly; then a toast is shown and the dialog closes.
            showToast(R.string.download_error_please_check_net_link)
            dialog.dismiss()
        }
    }


}
