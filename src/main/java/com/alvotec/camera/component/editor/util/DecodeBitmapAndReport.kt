package com.alvotec.camera.component.editor.util

import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.camera.res.editor.crop.callback.LoadCallback
import com.alvotec.camera.component.editor.model.ExifInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Handle decoding the input image file in background thread.
 * The bitmap is sampled down to the required size and rotated / flipped by its exif data,
 * then reported to the load callback. Nothing happens if the source is null.
 *
 * @param source                  - path of input image file
 * @param dest                    - path of output file, passed on to the callback
 * @param requiredWidth           - min output bitmap width
 * @param requiredHeight          - min output bitmap height
 * @param loadCallback            - callback to return decoded bitmap OR exception if decoding was unsuccessful
 */
suspend fun decodeBitmapAndReport(
    source: String?,
    requiredWidth: Int,
    requiredHeight: Int,
    loadCallback: LoadCallback,
    dest: String?
) {
    try {
        // A null source returns before any work, so neither callback is called.
        if (source == null) return
        val pair = withContext(Dispatchers.IO) {
            val options = BitmapFactory.Options()
            // The first pass reads only the image bounds without allocating pixels, so the sample
            // size can be chosen from them.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(source, options)
            options.inSampleSize = BitmapUtils.calculateInSampleSize(
                options, requiredWidth, requiredHeight
            )
            // This must be reset, otherwise the second decode again returns no bitmap.
            options.inJustDecodeBounds = false
            var decodeSampledBitmap = BitmapFactory.decodeFile(source, options)
            if (decodeSampledBitmap == null) throw IOException("Bitmap could not be decoded")
            val exifOrientation = BitmapUtils.readExifOrientation(source)
            val exifDegrees = BitmapUtils.getRotation(exifOrientation)
            val exifTranslation = BitmapUtils.getFlip(exifOrientation)
            val exifInfo = ExifInfo(exifOrientation, exifDegrees, exifTranslation)
            val matrix = Matrix()
            if (exifDegrees != 0) {
                matrix.preRotate(exifDegrees.toFloat())
            }
            // The scale is concatenated before the rotation, so it acts on points first and the
            // rotation follows.
            if (exifTranslation != 1) {
                matrix.preScale(exifTranslation.toFloat(), 1f)
            }
            // This skips creating a new bitmap when neither a rotation nor a scale was added.
            if (!matrix.isIdentity) {
                decodeSampledBitmap = BitmapUtils.rotateBitmap(decodeSampledBitmap, matrix)
            }
            Pair(decodeSampledBitmap, exifInfo)
        }
        loadCallback.onLoadSuccess(pair.first, pair.second, source, dest)
    } catch (e: Exception) {
        loadCallback.onLoadFailure(e)
    }
}
