package com.alvotec.core.log.upload

import app.context.AppHolder
import app.log.upload.LogContent
import app.log.upload.LogFileUploader
import app.log.upload.LogUploadController
import com.alvotec.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Writes the app's upload log: each line is appended, with its time, to the current file
 * "<start ms>_<count>.log" in the log folder. ReportLogInnerTask rotates to a new file and hands
 * the older ones to the uploader set by the splash page; the upload checker (also set there) asks
 * the server whether logs are wanted.
 */
object LogCreator {
    val instance get() = this
    val y get() = this

    private const val LOG_DIR = "upload_log"

    private val uploadLock = Any()
    private var uploader: LogFileUploader? = null
    private var uploadChecker: (() -> Unit)? = null

    @Volatile
    private var uploading = false

    private var currentLogName: String? = null

    private val executor by lazy { Executors.newSingleThreadExecutor() }
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    // region writing

    fun info(msg: String?) = appendLog(msg)

    fun I(msg: String?) = appendLog(msg)

    fun log(msg: String?) = appendLog(msg)

    fun writeLog(msg: String?) = appendLog(msg)

    fun appendLine(content: LogContent) = appendLog("{\n\t" + content.toLogString() + "\n}")

    fun appendError(error: String?) = appendLog("{\n\t" + error + "\n}")

    fun appendLog(msg: String?) {
        L.info(msg, "LogCreator")
        try {
            synchronized(this) {
                val line = timeFormat.format(Date()) + " " + msg + "\n"
                val file = File(getCurrentLogPath())
                file.parentFile?.mkdirs()
                FileWriter(file, true).use { it.write(line) }
            }
        } catch (e: Exception) {
            L.error("write log fail: ${e.message}", "LogCreator")
        }
    }

    // endregion

    // region files

    fun getLogDirPath(): String = File(AppHolder.app.filesDir, LOG_DIR).absolutePath

    @Synchronized
    fun getCurrentLogPath(): String {
        val name = currentLogName ?: "${System.currentTimeMillis()}_0.log".also { currentLogName = it }
        return getLogDirPath() + File.separator + name
    }

    @Synchronized
    fun updateLogName(timeMillis: Long, count: Int) {
        currentLogName = "${timeMillis}_$count.log"
    }

    // endregion

    // region upload

    fun setUploader(uploader: LogFileUploader?) {
        synchronized(uploadLock) {
            this.uploader = uploader
        }
    }

    fun getUploader(): LogFileUploader? = uploader

    fun getUploadLock(): Any = uploadLock

    /**
     * The checker decides whether the logs go up (it calls uploadLogs); it runs once when set.
     */
    fun setUploadChecker(checker: () -> Unit) {
        uploadChecker = checker
        checker.invoke()
    }

    fun setUploading(uploading: Boolean) {
        this.uploading = uploading
    }

    /**
     * Upload asked for by the user: the controller shows the progress and the result. While an
     * upload runs, the controller is only refreshed.
     */
    fun uploadLog(controller: LogUploadController) {
        if (uploading) {
            controller.getLifecycleScope().launch(Dispatchers.Main) {
                ReportLogInnerLambda1(controller).invoke()
            }
            return
        }
        uploading = true
        controller.getLifecycleScope().launch(Dispatchers.Main) {
            ReportLogInnerApplyLambda1(controller).invoke()
        }
        executor.execute(ReportLogInnerTask(controller))
    }

    /**
     * Upload in the background, with no one watching.
     */
    fun uploadLogs() {
        if (uploading) return
        uploading = true
        executor.execute(ReportLogInnerTask(null))
    }

    // endregion
}
