package app.lib.camera.editor.crop.listener

/**
 * Load result and transform changes of the crop image view.
 */
interface TransformImageListener {
    fun onLoadComplete()

    fun onLoadFailure(e: Throwable)

    fun onRotate(currentAngle: Float)

    fun onScale(currentScale: Float)
}
