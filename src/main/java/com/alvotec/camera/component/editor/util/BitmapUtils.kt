package com.alvotec.camera.component.editor.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Bitmap helpers of the crop editor: sampling, exif orientation, rotating and saving a crop.
 */
object BitmapUtils {

    /**
     * The largest power of two that keeps both sides at or above the required size. For example, a
     * 4000x3000 image with 1080x1920 required gives 2 (2000x1500).
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (reqWidth <= 0 || reqHeight <= 0) return inSampleSize
        if (height > reqHeight || width > reqWidth) {
            while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * The exif orientation tag of the file, or ORIENTATION_UNDEFINED when it has none or can't be
     * read.
     */
    fun readExifOrientation(path: String): Int {
        return try {
            ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_UNDEFINED
        }
    }

    /**
     * Degrees the decoded bitmap must be turned to stand upright.
     */
    fun getRotation(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
            else -> 0
        }
    }

    /**
     * Horizontal scale that undoes a mirrored orientation: -1 for the mirrored ones, else 1.
     */
    fun getFlip(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_FLIP_VERTICAL,
            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> -1
            else -> 1
        }
    }

    /**
     * A new bitmap with the matrix applied; the source is recycled when a new one was made.
     */
    fun rotateBitmap(bitmap: Bitmap, matrix: Matrix): Bitmap {
        val converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (converted != bitmap) {
            bitmap.recycle()
        }
        return converted
    }

    /**
     * Turns the bitmap by angle, cuts the given rect (pixels of the turned bitmap, kept inside it)
     * and writes it to path as JPEG of the given quality.
     */
    @Throws(IOException::class)
    fun saveCroppedBitmap(
        bitmap: Bitmap?, path: String, left: Int, top: Int, width: Int, height: Int,
        angle: Float, quality: Int
    ) {
        if (bitmap == null || bitmap.isRecycled) throw IOException("no bitmap to crop")
        if (path.isEmpty()) throw IOException("no output path")
        var source: Bitmap = bitmap
        if (angle % 360f != 0f) {
            val matrix = Matrix()
            matrix.postRotate(angle)
            source = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        val x = left.coerceIn(0, source.width - 1)
        val y = top.coerceIn(0, source.height - 1)
        val w = width.coerceIn(1, source.width - x)
        val h = height.coerceIn(1, source.height - y)
        val cropped = Bitmap.createBitmap(source, x, y, w, h)
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out ->
            cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)
            out.flush()
        }
        if (cropped != source) cropped.recycle()
        if (source != bitmap) source.recycle()
    }
}
