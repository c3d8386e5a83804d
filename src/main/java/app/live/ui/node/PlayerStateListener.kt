/*
 * UI callbacks for navigation, reset, speed, fullscreen, next, call requests and mic state.
 */
package app.live.ui.node

interface PlayerStateListener {
    fun onBackClick()
    fun onReset()
    fun onSpeedChanged(card: Boolean)
    fun onFullScreenChanged(isFullScreen: Boolean)
    fun onNextClick()
    fun onApply()
    fun onEnd()
    fun onRejected()
    fun onCancel()
    fun onConnect()
    fun onMicStateChanged(type : Int)
}
