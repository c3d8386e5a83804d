/*
 * Shows an order status header with a pay-waiting block that counts down in mm:ss and an
 * alternative block, all inflated from one layout whose child views are public for callers to
 * fill. A java.util.Timer ticks each second and posts to the UI thread, where remainMillis drops
 * by 1000 and is shown. Once it is no longer positive, the view shows 00:00, fires
 * countdownCallback and cancels the timer. Attaching restarts the countdown unless remainMillis is
 * -1, and detaching drops the callback and cancels the timer.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R
import java.util.Timer
import java.util.TimerTask

class OrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {


    val ivBack: ImageView

    val tvOutTimeLine: TextView

    /*待支付*/
    val clWaitPay: ConstraintLayout
    val tvWaitPhase: TextView
    val tvWaitRemainTime: TextView
    private var refreshTimer: Timer? = null

    /**
     * -1 means no countdown is armed, and onAttachedToWindow restarts the timer only for other
     * values.
     */
    private var remainMillis: Long = -1

    /*其他*/
    val clOthers: ConstraintLayout
    val tvOtherAction: TextView
    val ivOtherIcon: ImageView
    val tvOtherPhase: TextView
    val tvOtherHint: TextView
    val tvWatchProgress: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_order_status, this)
        ivBack = findViewById(R.id.iv_back)
        tvOutTimeLine = findViewById(R.id.tv_out_time_limit_hint)

        clWaitPay = findViewById(R.id.cl_wait_pay)
        tvWaitPhase = findViewById(R.id.tv_wait_phase)
        tvWaitRemainTime = findViewById(R.id.tv_remain_time)

        clOthers = findViewById(R.id.cl_others)
        tvOtherAction = findViewById(R.id.tv_other_action)
        ivOtherIcon = findViewById(R.id.iv_other_icon)
        tvOtherPhase = findViewById(R.id.tv_other_phase)
        tvOtherHint = findViewById(R.id.tv_other_action_hint)
        tvWatchProgress = findViewById(R.id.tv_watch_progress)
    }

    private var countdownCallback: (() -> Unit)? = null

    /**
     * Cancelling ends the Timer's background thread. Clearing the field lets a later
     * startCountdown build a fresh one, since a cancelled Timer cannot be scheduled again.
     */
    fun stopCountdown() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * Integer division truncates, so 65000 ms gives 65 s and shows 01:05. Minutes are not capped
     * at 59, so 3600000 ms shows 60:00.
     */
    private fun formatDuration(millis: Long): String {
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "${minutes.padTwoDigits()}:${seconds.padTwoDigits()}"
    }

    private fun Long.padTwoDigits(): String {
        return if (this > 9) "$this" else "0$this"
    }

    /**
     * Stops any running timer first so only one tick source is live. The first tick fires with
     * zero delay, so 5000 ms shows 00:04 at once.
     */
    fun startCountdown() {
        stopCountdown()
        val timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the timer thread, and posting moves the state
                    // change and text update onto the UI thread.
                    tvWaitRemainTime.post {
                        if (isAttachedToWindow) {
                            // A value from 1 to 999 drops below zero but still shows 00:00, since
                            // -500 ms truncates to 0 s. The next tick then ends the count.
                            if (remainMillis > 0) {
                                remainMillis -= 1000
                                tvWaitRemainTime.text = formatDuration(remainMillis)
                            } else {
                                tvWaitRemainTime.text = "00:00"
                                countdownCallback?.invoke()
                                stopCountdown()
                            }
                        }
                    }
                }
            }, 0, 1000)
        }
        refreshTimer = timer
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (remainMillis != -1L) {
            startCountdown()
        }

    }

    /**
     * Drops the callback and the timer so neither outlives the window; remainMillis is kept for a
     * later reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownCallback = null
        stopCountdown()
    }
}
