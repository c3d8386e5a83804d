/*
 * Runnable that rolls the current log file to a new name and uploads every other file in the log
 * directory. It first tries a bulk upload. If that returns false, it uploads each file alone and
 * posts per-file progress to the controller on the main dispatcher. It always ends by posting the
 * result through setRunning and clearing LogCreator's uploading flag.
 */
package com.alvotec.core.log.upload

import app.log.upload.LogUploadController
import app.log.upload.description
import com.alvotec.core.log.L
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ReportLogInnerTask(
    private val uploadController: LogUploadController?
) : Runnable {
    override fun run() {
        var isUploadSuccess = true
        try {
            // 获取日志文件路径
            val logsDir = File(LogCreator.getLogDirPath())
            if (logsDir.exists() && logsDir.isDirectory) {
                // 获取当前写入的 log 文件
                val indexHead = LogCreator.getCurrentLogPath().indexOf("_")
                val indexTail = LogCreator.getCurrentLogPath().length - 4
                val currentCount = try {
                    LogCreator.getCurrentLogPath().substring(indexHead + 1, indexTail).toInt() + 1
                } catch (e: Exception) {
                    // An unparsable counter, such as one caused by a "_" earlier in the path,
                    // restarts the count at 0.
                    0
                }
                // Rotating before the directory is listed means the file now being written is the
                // new one, and the name filter below leaves it out.
                LogCreator.updateLogName(System.currentTimeMillis(), currentCount)
                val currentLogFile = synchronized(LogCreator) {
                    File(LogCreator.getCurrentLogPath())
                }
                val logFiles = logsDir.listFiles()?.toMutableList()
                val needUploadFiles = logFiles?.filter { it.name != currentLogFile.name }
                val ossUploader = synchronized(LogCreator.getUploadLock()) {
                    LogCreator.getUploader()
                }
                ossUploader?.let { uploader ->
                    if (!needUploadFiles.isNullOrEmpty() && !uploader.uploadFiles(needUploadFiles)) {
                        val filesSize = needUploadFiles.size
                        needUploadFiles.forEachIndexed { index, uploadFile ->
                            val isUploadFileSuccess = uploader.uploadFile(uploadFile, uploadFile.name)
                            uploadController?.getLifecycleScope()?.launch(Dispatchers.Main) {
                                uploadController.updateProgress(index, filesSize, isUploadFileSuccess)
                            }
                        }
                    }
                } ?: run {
                    // With no uploader the run counts as failed. The early return still passes
                    // through the finally block.
                    isUploadSuccess = false
                    return
                }
            }
        } catch (e: Exception) {
            isUploadSuccess = false
            L.error("reportLogInner fail cause exception ${e.description}", "LogCreator")
        } finally {
            // Runs on success, on exception and on the early return, so the controller always
            // learns the outcome and the uploading flag is always reset.
            uploadController?.getLifecycleScope()?.launch(Dispatchers.Main) {
                uploadController.setRunning(isUploadSuccess)
            }
            LogCreator.setUploading(false)
        }
    }
}
