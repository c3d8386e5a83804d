/*
 * Callbacks for apply, end, rejection, connection, mic, completion and dismissal.
 */
package app.live.ui.node

interface PlaybackControlListener {
    fun onApply()
    fun onEnd()
    fun onRejected()
    fun onConnect()
    fun onMicStateChanged(type : Int)

    fun onCompletion()

    fun onDismiss()
}
