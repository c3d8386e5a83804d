package com.alvotec.camera.component.editor.util

import app.camera.res.editor.crop.callback.CropCallback
import com.alvotec.camera.component.editor.model.CropImageEntity
import com.alvotec.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Crops the bitmap of the entity on a background thread and saves it to its output path.
 * In the end the output path is returned to the callback; on a failure it gets null.
 *
 * @param cropImageEntity bitmap, crop area and output settings of the image.
 * @param callback receives the output path of the cropped image, or null if cropping failed.
 */
suspend fun cropBitmapAndReport(cropImageEntity: CropImageEntity, callback: CropCallback) {
    try {
        val path = withContext(Dispatchers.IO) {
            // The crop rect is in view coordinates. Subtracting the image rect origin and dividing
            // by the scale gives bitmap pixels, e.g. (300 - 100) / 2 = 100.
            val left = Math.round((cropImageEntity.cropRect.left - cropImageEntity.currentImageRect.left) / cropImageEntity.currentScale)
            val top = Math.round((cropImageEntity.cropRect.top - cropImageEntity.currentImageRect.top) / cropImageEntity.currentScale)
            val width = Math.round(cropImageEntity.cropRect.width() / cropImageEntity.currentScale)
            val height = Math.round(cropImageEntity.cropRect.height() / cropImageEntity.currentScale)
            BitmapUtils.saveCroppedBitmap(
                cropImageEntity.bitmap, cropImageEntity.imageOutputPath
                    ?: "", left, top, width, height, cropImageEntity.currentAngle, cropImageEntity.compressQuality
            )
            cropImageEntity.imageOutputPath
        }
        // This runs on the caller's context only after the IO work has finished.
        callback.onCropSuccess(path)
    } catch (e: Exception) {
        // The error is logged, and the callback learns of the failure through a null path.
        L.error(e.message)
        callback.onCropSuccess(null)
    }
}
