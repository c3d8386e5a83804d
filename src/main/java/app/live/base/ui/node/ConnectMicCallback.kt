package app.live.base.ui.node

/**
 * What the connect-mic views and their controller (ConnectMicController) ask the live room to do;
 * the live room's ConnectMicHandler carries it out.
 */
interface ConnectMicCallback {
    fun onUnmute()
    fun onJoin()
    fun onCancelApply()
    fun onRequestPermission()
    fun onMute()
    fun onLeave(udLeave: Boolean)
    fun onDisconnect()
    fun showConnectMicEnd()
}
