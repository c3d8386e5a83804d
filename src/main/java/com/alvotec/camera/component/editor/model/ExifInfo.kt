/*
 * Holds an image's EXIF orientation with its rotation and translation.
 */
package com.alvotec.camera.component.editor.model

import java.io.Serializable

data class ExifInfo(
    val exifOrientation: Int,
    val exifDegrees: Int,
    val exifTranslation: Int
) : Serializable
