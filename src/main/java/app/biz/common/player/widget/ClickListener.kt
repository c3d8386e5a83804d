package app.biz.common.player.widget

import app.live.ui.node.OverlayView2

/**
 * Clicks of the on-demand control view (DemandVideoControlView). Hiding the controls reports
 * onImmersiveClick, showing them reports show().
 */
interface ClickListener : OverlayView2 {
    fun onImmersiveClick()
    override fun hide() = onImmersiveClick()
    fun onMultipleClick()
    fun onRefreshClick()
    fun onDefinitionClick()
    fun onReplayClick()
    fun onExitClick()
    fun onNoteClick()
    fun onSelectionsClick()
}
