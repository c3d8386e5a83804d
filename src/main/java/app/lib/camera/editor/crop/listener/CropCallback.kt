package app.lib.camera.editor.crop.listener

/**
 * Receives the path of the saved crop, or the news that it could not be saved.
 */
interface CropCallback {
    fun onCropped(url: String)
    fun onCropFailed()
}
