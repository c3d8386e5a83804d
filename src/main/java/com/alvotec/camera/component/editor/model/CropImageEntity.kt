/*
 * Bundles what a crop-and-save step needs: source bitmap or path, output path, format and quality,
 * EXIF data, and the current crop geometry.
 */
package com.alvotec.camera.component.editor.model

import android.graphics.Bitmap
import android.graphics.RectF
import java.io.Serializable

data class CropImageEntity(
    val bitmap: Bitmap?,
    val compressFormat: Bitmap.CompressFormat,
    val compressQuality: Int,
    val imageInputPath: String?,
    val imageOutputPath: String?,
    val exifInfo: ExifInfo?,
    val cropRect: RectF,
    val currentImageRect: RectF,
    val currentScale: Float,
    val currentAngle: Float
) : Serializable
