package app.camera.res.editor.crop.callback

/**
 * Result of cropBitmapAndReport: the output path of the saved crop, or null if it failed.
 */
interface CropCallback {
    fun onCropSuccess(path: String?)
}
