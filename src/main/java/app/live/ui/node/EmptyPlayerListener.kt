/*
 * Gives a single object that implements five callback interfaces, with every override left as an
 * empty no-op. ControlViewManager.setClickListener passes one instance to the normal and
 * control-view click setters of each control view, so a subclass that overrides only the callbacks
 * it needs can serve all of them.
 */
package app.live.ui.node

import app.biz.common.player.widget.ClickListener

/**
 * Declared open so it can be subclassed; any callback a subclass does not override is silently
 * ignored.
 */
open class EmptyPlayerListener : MicCallback, OverlayView2, PlayerStateListener,
    PlaybackControlListener, ClickListener {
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

    override fun onApply() {
    }

    override fun onConnect() {
    }

    override fun onEnd() {
    }

    override fun onCancel() {
    }

    override fun onDismiss() {
    }

    override fun onReset() {
    }

    override fun show() {
    }

    override fun hide() {
    }

    override fun onImmersiveClick() {
    }

    override fun onMultipleClick() {
    }

    override fun onRefreshClick() {
    }

    override fun onDefinitionClick() {
    }

    override fun onReplayClick() {
    }

    override fun onExitClick() {
    }

    override fun onNoteClick() {
    }

    override fun onSelectionsClick() {
    }
}
