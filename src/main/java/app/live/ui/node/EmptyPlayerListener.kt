package app.live.ui.node

/**
 * Every callback is a no-op, so subclasses override only the ones they need.
 */
open class EmptyPlayerListener : MicCallback, OverlayView2, PlayerStateListener,
    PlaybackControlListener {
    override fun onRejected() {
    }

    override fun onMicStateChanged(state: Int) {
    }

    override fun onNextClick() {
    }

    override fun onCompletion() {
    }

    override fun onHangUp() {
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
    }

    override fun onBackClick() {
    }

    override fun onSpeedChanged(state: Boolean) {
    }
}
