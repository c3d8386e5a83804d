package app.lib.camera.editor.crop.listener

/**
 * Receives the path of the saved crop.
 */
interface CropCallback {
    fun onCropped(url: String)
}
