/*
 * A text view that shows the current network speed and refreshes it once per second while it is
 * attached and its updates are started.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.session.NetworkSpeedMeter

class NetSpeedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {
    private val speedCounter: NetworkSpeedMeter by lazy { NetworkSpeedMeter() }

    /**
     * Reposts itself in finally, so a failed measurement still keeps the polling going; the early
     * return on detach skips the try, which ends the chain.
     */
    private var speedRunnable: Runnable? = object : Runnable {
        override fun run() {
            if (!isAttachedToWindow) return
            try {
                val speedText = speedCounter.measureSpeed()
                text = speedText
            } catch (e: Exception) {
            } finally {
                this.let {
                    postDelayed(it, 1000)
                }
            }
        }
    }

    fun startUpdates() {
        // Removing first keeps repeated starts from running two chains at once.
        stopUpdates()
        speedRunnable?.let { post(it) }
    }

    fun stopUpdates() {
        speedRunnable?.let { removeCallbacks(it) }
    }

    override fun onDetachedFromWindow() {
        stopUpdates()
        super.onDetachedFromWindow()
    }
}
