package app.device

import android.graphics.Bitmap
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import app.context.AppHolder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * File and storage helpers: folders, writing streams, bitmaps and text, deleting, zipping, and the
 * storage figures shown on the cache pages ("used:total").
 */
object AppConfigUtils {
    val instance get() = this

    /**
     * The folder the image editor writes its crops into.
     */
    var cropDir: String? = null
        private set

    /**
     * Storage in use and in total, as "used:total".
     */
    val info: String get() = getSpaceInfo()

    @JvmStatic
    fun createDir(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    @JvmStatic
    fun createDirs(path: String?): Boolean = createDir(path)

    @JvmStatic
    fun setCropDir(path: String?) {
        cropDir = path
        createDir(path)
    }

    /**
     * Copies the stream into the file and closes the stream.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveStream(input: InputStream, file: File) {
        file.parentFile?.mkdirs()
        input.use { source ->
            FileOutputStream(file).use { out ->
                source.copyTo(out)
                out.flush()
            }
        }
    }

    /**
     * Writes the bitmap to the path: PNG for a ".png" path, JPEG otherwise.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmap(path: String, bitmap: Bitmap, quality: Int) {
        val file = File(path)
        file.parentFile?.mkdirs()
        val format = if (path.endsWith(".png", ignoreCase = true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeText(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) return false
        return file.deleteRecursively()
    }

    /**
     * Packs the files into one zip, each under its own name. With overwrite an existing zip is
     * replaced, else the call fails on it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun zipFiles(paths: List<String>, zipFileName: String, overwrite: Boolean) {
        val zipFile = File(zipFileName)
        if (zipFile.exists()) {
            if (!overwrite) throw IOException("$zipFileName exists")
            zipFile.delete()
        }
        zipFile.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
            for (path in paths) {
                val file = File(path)
                if (!file.isFile) continue
                zip.putNextEntry(ZipEntry(file.name))
                BufferedInputStream(FileInputStream(file)).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }

    /**
     * True when the shared storage is mounted and the folder exists or can be made.
     */
    @JvmStatic
    fun isStorageReady(path: String?): Boolean {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return false
        return createDir(path)
    }

    /**
     * "used:total" of the storage that holds the app's files, each as readable text (e.g. "1.2 GB").
     */
    @JvmStatic
    fun getSpaceInfo(): String {
        val context = AppHolder.app
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        val stat = StatFs(dir.absolutePath)
        val total = stat.totalBytes
        val used = total - stat.availableBytes
        return Formatter.formatFileSize(context, used) + ":" + Formatter.formatFileSize(context, total)
    }

    @JvmStatic
    fun getStorageUsage(): String = getSpaceInfo()
}
