package app.live.ui.node

/**
 * Click callbacks set on PlayerLoadingStatusView through the addStatusClickListener binding.
 */
interface StatusClickListener {
    fun onRetryClick()
    /**
     * Click back button
     */
    fun onBackClick()
}
