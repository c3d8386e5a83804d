/*
 * Shows a course file inside an embedded document reader, and lets the user share or print it.
 * When the page starts, it asks the course API for the file's download URL and closes the page if
 * the call fails or the URL is empty. Otherwise it reuses a copy from the cache folder for this
 * unit/course/ware, or downloads the file into a hidden ".part" folder, moving it up when
 * finished. During a download a progress overlay is shown, and it also blocks Back. The shared
 * filePath field is set once a file is opened, and is what the share and print actions read.
 */
package com.ixrotix.course.view.learn_data

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.util.DownloadUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.TbsReaderView
import com.ixrotix.business.dialog.showLearnDataPrintDialog
import com.ixrotix.business.manager.ApiManager
import app.context.AppHolder as Foundation
import app.device.AppConfigUtils
import app.device.AppUtils
import app.download.ProgressListener
import app.live.ui.ProgressAnimation
import app.ui.util.intOrZero
import app.ui.util.setupActivityToolbar
import app.ware.list.getFileExtension
import app.ware.list.shareFile
import app.context.toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class HLYLearnDataDetailActivity : BaseActivity(), TbsReaderView.ReaderCallback {
    var unitId: Int? = null
    var courseId: Int? = null
    var wareId: Int? = null
    var pageName: String? = null
    var fileSize: Int? = null
    private var downloadUrl: String? = null
    private var filePath:String? = null
    /**
     * Created lazily on first use, with this activity as both its context and its callback
     * receiver, so reader events arrive in onCallBackAction.
     */
    private val readerView:TbsReaderView by lazy {
        TbsReaderView(this, this)
    }

    override fun initPage(bundle: Bundle?) {
        setupActivityToolbar(
            this,
            titleColor = R.color.color_222222,
            bgRes = R.color.white,
            rightTitleVisible = true,
            rightTitleRes = R.string.print,
            rightTitleColor = R.color.color_222222,
            leftClick = { onBackPressed() },
            rightClick = { tryShareFile() }
        )
        // The bar runs on a 0–100 scale, matching the percentages computed in tryDownloadPdf.
        findViewById<ProgressBar>(R.id.pb).let {
            it.max = 100
            it.progress = 0
        }
        findViewById<FrameLayout>(R.id.fl_container).let {
            it.addView(readerView, FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // The URL request runs on IO, and the result is handled back on Main, where toasts and
        // finishing the activity are allowed.
        lifecycleScope.launch(Dispatchers.Main) {
            //获取课件下载地址
            val result = getNetResultWithStatus(Dispatchers.IO, block = {
                ApiManager.Instance.userCourseApi.getWareDownloadUrl(unitId, courseId, wareId)
            })
            if( result.netStatus == NetStatus.NORMAL ) {
                downloadUrl = result.data?.url
                if(downloadUrl.isNullOrEmpty()) {
                    ToastUtil.showToast(R.string.file_path_not_exist)
                    AppUtils.finishActivity(this@HLYLearnDataDetailActivity)
                } else {
                    tryDownloadPdf()
                }
            } else {
                ToastUtil.showToast(R.string.no_network_retry_later)
                AppUtils.finishActivity(this@HLYLearnDataDetailActivity)
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.a_learn_data_detail)
        mViewConfig.setNeedImmersion(true)
        mViewConfig.setPageName(pageName?:"")
        mViewConfig.setUseDarkStatusTextColor(true)
    }

    private fun tryDownloadPdf() {
        lifecycleScope.launch(Dispatchers.Main) {
            // If the URL was cleared, the coroutine quietly stops before the overlay is shown.
            val pdfUrl = downloadUrl?: return@launch
            findViewById<ConstraintLayout>(R.id.cl_progress).let {
                it.visibility = View.VISIBLE
            }
            // The IO block returns a pair: the first value is a file path, or "" on any failure;
            // the second is true when that path is an already-downloaded file, and false when it
            // is a fresh empty file still to be filled.
            val pair = withContext(Dispatchers.IO) {
                try {
                    val pathDir = File(buildCachePath())
                    val urls = pdfUrl.split("/")
                    val fileName = urls[urls.size - 1]
                    if (pathDir.exists() && pathDir.isDirectory) {
                        //文件夹被创建过了，看看文件是否下载过了
                        pathDir.listFiles()?.let {
                            if (it.isNotEmpty()) {
                                it.forEach { f ->
                                    if (f.isFile && f.absolutePath.contains(fileName)){
                                        return@withContext Pair(f.absolutePath, true)
                                    }
                                }
                            }
                        }
                    }
                    if (!(pathDir.exists() || pathDir.mkdirs())) {
                        return@withContext Pair("", false)
                    }
                    // The download writes into a side folder that the lookup above does not list;
                    // any old file there is deleted and recreated empty, and is moved up when
                    // complete.
                    val partDir = File(pathDir.getAbsolutePath() + File.separator + ".part")
                    if (!(partDir.exists() || partDir.mkdirs())) {
                        return@withContext Pair("", false)
                    }
                    val file = File(partDir.getAbsolutePath() + File.separator + fileName)
                    if (file.exists()) {
                        file.delete()
                    }
                    if (!file.createNewFile()) {
                        return@withContext Pair("", false)
                    }
                    return@withContext Pair(file.absolutePath, false)
                } catch (e: Exception) {
                    return@withContext Pair("", false)
                }
            }
            // There are three outcomes: an empty path shows an error, a cached file opens at once,
            // and otherwise a download starts into the prepared file.
            if( pair.first.isEmpty() ){
                ToastUtil.showToast(R.string.error_download)
                findViewById<ConstraintLayout>(R.id.cl_progress).let {
                    it.visibility = View.GONE
                }
            } else if( pair.second ) {
                tryShowFile(pair.first)
                findViewById<ConstraintLayout>(R.id.cl_progress).let {
                    it.visibility = View.GONE
                }
            } else {
                val file = File(pair.first)
                DownloadUtil.download(pdfUrl, file,
                    object : ProgressListener {
                        override fun onProgress(downloadedBytes: Long, totalBytes: Long, finished: Boolean) {
                            if( finished ) {
                                // The download sits in <cache>/.part/<name>, so its grandparent is
                                // the cache folder; for example, .../learn/3/course/7/.part/a.pdf
                                // moves to .../learn/3/course/7/a.pdf. If the rename fails, the
                                // file is shown from the .part path.
                                val done = File(file.parentFile?.parentFile, file.name)
                                finishDownloadProgress()
                                tryShowFile(if (file.renameTo(done)) done.absolutePath else pair.first)
                            } else {
                                // For example, 512 of 2048 bytes gives 0.25 × 100 = 25. A zero
                                // total gives a float infinity (or NaN for 0/0), which toInt turns
                                // into Int.MAX_VALUE (or 0).
                                updateProgress(((downloadedBytes.toFloat() / totalBytes) * 100f).toInt())
                            }
                        }
                    },  lifecycleScope, {
                        // This rewrites each "+" in the string it receives as "%2B", the
                        // percent-encoded form of a plus sign.
                        it.replace("+", "%2B")
                    }, {
                        // Remove the partial file so it does not linger in the cache.
                        ToastUtil.showToast(R.string.error_download)
                        try {
                            AppConfigUtils.deleteFile(file)
                        } catch (_: Exception) {
                        }
                        findViewById<ConstraintLayout>(R.id.cl_progress).let {
                            it.visibility = View.GONE
                        }
                    })
            }
        }
    }

    private fun tryShareFile() {
        // 10 × 1024 × 1024 = 10,485,760. Larger files are shared directly, while smaller ones
        // first show the print dialog and share with the extra true flag. A null size goes through
        // intOrZero.
        if (fileSize.intOrZero() > 10 * 1024 * 1024) {
            shareFile(this, filePath)
        } else {
            showLearnDataPrintDialog(this) {
                shareFile(this, filePath, true)
            }.show()
        }
    }

    /**
     * This builds <cacheDir>/learn/<unit>/<course>/<ware>/ with a trailing separator, and fixed
     * words stand in for null ids. For example, unitId 3, courseId null and wareId 7 give
     * .../learn/3/course/7/.
     */
    private fun buildCachePath(): String {
        return StringBuilder().let {
            it.append(Foundation.getAppContext().cacheDir.absolutePath + File.separator + "learn" + File.separator)
            it.append(unitId?:"unicourse")
            it.append(File.separator)
            it.append(courseId?:"course")
            it.append(File.separator)
            it.append(wareId?:"ware")
            it.append(File.separator)
            it.toString()
        }
    }

    /**
     * Any exception thrown while dispatching a touch is swallowed, and the event is reported as
     * handled by returning true.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch ( _: Exception) {
            true
        }
    }

    /**
     * The path is stored before opening, so that the share action and the reader-failure fallbacks
     * use this file even if the reader cannot display it.
     */
    private fun tryShowFile(filePath: String) {
        this.filePath = filePath
        lifecycleScope.launch(Dispatchers.Main) {
            // preOpen is asked whether the reader can handle this extension. If it cannot, the
            // user is told and offered sharing instead.
            val bRet = readerView.preOpen(getFileExtension(filePath), false)
            if (!bRet) {
                ToastUtil.showToast(R.string.file_watch_file_hint)
                tryShareFile()
            } else {
                val bundle = Bundle()
                bundle.putString("filePath", filePath)
                // The reader gets a scratch folder under the app's files directory, separate from
                // the download cache.
                bundle.putString(
                    "tempPath",
                    Foundation.getAppContext().filesDir.absolutePath + File.separator + "TbsReaderTemp"
                )
                readerView.openFile(bundle)
            }
        }
    }

    private fun updateProgress(progress: Int) {
        // This is checked both before posting and again inside the posted block, since the
        // activity may start finishing between the download callback and the UI run.
        if( isFinishing ) {
            return
        }
        findViewById<ConstraintLayout>(R.id.cl_progress).post {
            if( isFinishing ) {
                return@post
            }
            try {
                findViewById<ProgressBar>(R.id.pb).let {
                    // The bar is animated from its current value to the new percentage, instead of
                    // jumping straight to it.
                    it.startAnimation(
                        ProgressAnimation(
                            findViewById(R.id.pb),
                            findViewById<ProgressBar>(R.id.pb).progress.toFloat(),
                            progress.toFloat()
                        )
                    )
                }
            } catch (e:Exception) {
                // Animation errors are reported to the crash service rather than thrown, so a
                // progress update cannot bring down the page.
                CrashReport.postCatchedException(
                    java.lang.Exception(
                        "LearnDataDetailActivity updateProgress",
                        e
                    )
                )
            }
        }
    }

    private fun finishDownloadProgress() {
        if( isFinishing ) {
            return
        }
        findViewById<ConstraintLayout>(R.id.cl_progress).let {
            it.post {
                if( isFinishing ) {
                    return@post
                }
                try {
                    findViewById<ProgressBar>(R.id.pb).let {
                        it.startAnimation(
                            ProgressAnimation(
                                findViewById(R.id.pb),
                                findViewById<ProgressBar>(R.id.pb).progress.toFloat(),
                                100f
                            )
                        )
                    }
                    // The overlay is hidden here, inside the posted block, which also re-enables
                    // Back through onBackPressed.
                    findViewById<ConstraintLayout>(R.id.cl_progress).visibility = View.GONE
                } catch (e:Exception) {
                    CrashReport.postCatchedException(java.lang.Exception("LearnDataDetailActivity finishDownload", e))
                }
            }
        }
    }


    override fun getModuleName(): String {
        return "APP"
    }

    override fun onCallBackAction(code: Int?, p1: Any?, p2: Any?) {
        // Only action code 19 is handled; a non-null, non-zero integer result counts as a failed
        // open and falls back to sharing.
        when (code) {
            //阅读器回调动作码
            19 -> {
                val result = p1 as? Int
                if (result != null && result != 0) {
                    ToastUtil.showToast(R.string.file_watch_file_hint)
                    tryShareFile()
                }
            }
        }
    }

    override fun onBackPressed() {
        val value = findViewById<ConstraintLayout>(R.id.cl_progress).visibility
        // While the progress overlay is visible, Back is ignored, so the page cannot be left
        // mid-download.
        if( value != View.VISIBLE ) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The reader is stopped and detached before the activity is torn down. Errors here are
        // ignored, and super.onDestroy still runs in finally.
        try {
            readerView.onStop()
            findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
        } catch (_:Exception) {
        } finally {
            super.onDestroy()
        }
    }
}
