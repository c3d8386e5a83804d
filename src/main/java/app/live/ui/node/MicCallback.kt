/*
 * Callbacks for connect-mic events, from applying and connecting through mic changes to ending,
 * hanging up and reset.
 */
package app.live.ui.node

interface MicCallback {
    fun onApply()
    fun onRejected()
    fun onConnect()
    fun onMicStateChanged(state: Int)
    fun onEnd()
    fun onCancel()
    fun onDismiss()
    fun onReset()
    fun onHangUp()
}
