package app.camera.res.editor.crop.callback

import android.graphics.Bitmap
import com.alvotec.camera.component.editor.model.ExifInfo

/**
 * Result of decodeBitmapAndReport: the decoded (exif-rotated) bitmap with its exif data and the
 * input and output paths, or the failure.
 */
interface LoadCallback {
    fun onLoadSuccess(bitmap: Bitmap, exifInfo: ExifInfo, imageInputPath: String, imageOutputPath: String?)

    fun onLoadFailure(e: Exception)
}
