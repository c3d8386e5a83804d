package app.live.ui.node

/**
 * Gesture callbacks from the video controls; the seek and drag callbacks carry a Float.
 */
interface VideoControlCallback {
    fun onStart()
    fun onSeekProgress(percent: Float)
    fun onStop()
    fun onDragging(percent: Float, benignDrag: Boolean)

    fun onEnd()
}
