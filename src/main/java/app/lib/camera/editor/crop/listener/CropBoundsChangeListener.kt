package app.lib.camera.editor.crop.listener

/**
 * Told by the crop image view when the aspect ratio of the crop bounds changes (the loaded image's
 * own ratio once it is shown).
 */
interface CropBoundsChangeListener {
    fun onCropAspectRatioChanged(cropRatio: Float)
}
