/*
 * Callbacks reporting UI errors, loading, visibility, enabled and checked state, and dismissal.
 */
package app.rtc.audio

interface UiEventListener {
    fun onError(code: Int?, message: String?)
    fun onLoadingChanged(isLoading: Boolean)
    fun onVisibilityChanged(visible: Boolean)
    fun onEnabledChanged(enabled: Boolean)
    fun onDismiss()
    fun onCheckedChanged(isChecked: Boolean)
}
