package app.live.ui.node

/**
 * Button callbacks from the video controls; the pause and reject callbacks carry a Float.
 */
interface VideoControlCallback {
    fun onPlayButtonClick()
    fun onPauseButtonClick(value: Float)
    fun onAnswerButtonClick()
    fun onRejectTheCallButtonClick(value: Float, flag: Boolean)

    fun onHungUpButtonClick()
}
