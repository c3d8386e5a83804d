package app.camera.res.editor.crop.callback

/**
 * Result of cropBitmapAndReport: the output path of the saved crop.
 */
interface CropCallback {
    fun onCropSuccess(path: String?)
}
