/*
 * Declares single-file and multi-file log upload, each returning a success Boolean.
 */
package app.log.upload

import java.io.File

/**
 * 抽象文件上传能力。
 */
interface LogFileUploader {
    fun uploadFile(logFile: File, fileName: String): Boolean
    fun uploadFiles(files: List<File>): Boolean
}
