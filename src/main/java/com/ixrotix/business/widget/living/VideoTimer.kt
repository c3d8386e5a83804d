/*
 * Wraps an inflated seek bar whose position is pushed in by the player and reported out only after
 * user drags. setProgressFromPlayer updates the bar without notifying anyone and is ignored while
 * the user holds the thumb. When the drag ends, the final position goes through applyProgress with
 * the listener notified.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrotix.business.R

class VideoTimer @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val seekBar: SeekBar
    private var progressListener: OnProgressChangeListener? = null
    private var userTracking = false

    init {
        addView(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_video_timer, this, false)
        )
        seekBar = findViewById(R.id.seekBar)
        // The bar runs from 0 to 10000, so callers must pass progress on that scale, for example
        // 2500 for a quarter of the way.
        seekBar.max = 10000
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                bar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
            }

            // The flag set here, and cleared on stop, is what setProgressFromPlayer checks, so
            // player updates cannot fight the user's drag.
            override fun onStartTrackingTouch(bar: SeekBar?) {
                userTracking = true
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                userTracking = false
                // A missing bar reports progress 0.
                applyProgress(bar?.progress ?: 0, false)
            }

        })
    }

    fun setIntervalMillis(interval: Long = 10L) {
    }

    fun setProgressFromPlayer(progress: Int) {
        if (userTracking) {
            return
        }
        applyProgress(progress, true)
    }

    fun reset() {
    }

    // Progress is pushed by the player (setProgressFromPlayer), so there is no timer to start.
    fun start() {
    }

    /**
     * Sets the seek bar position; the listener is only told when [silent] is false.
     */
    fun applyProgress(progress: Int, silent: Boolean) {
        seekBar.progress = progress
        if (!silent) {
            progressListener?.onProgress(progress)
        }
    }

    /**
     * Reads the bar's current position, including mid-drag.
     */
    val progress: Int
        get() = seekBar.progress

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        // Setting the same listener again is a no-op, and null removes the listener.
        if (progressListener == listener) {
            return
        }
        progressListener = listener
    }

    interface OnProgressChangeListener {

        fun onProgress(progress: Int)
    }
}
