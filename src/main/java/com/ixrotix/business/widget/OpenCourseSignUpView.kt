/*
 * Shows a countdown to the sign-up deadline in hours, minutes and seconds, then replaces it with a
 * sign-up button once time runs out. A java.util.Timer ticks once a second on its own thread and
 * posts each update to the main thread, which holds the remaining seconds. The timer is cancelled
 * on detach or when the button shows, and restarted on attach while the countdown is still
 * visible.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import java.util.Timer
import java.util.TimerTask

class OpenCourseSignUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val alreadySignView: TextView
    private val signUpNowView: TextView
    private val hourView: TextView
    private val colon1View: TextView
    private val minuteView: TextView
    private val colon2View: TextView
    private val secondView: TextView

    /**
     * Deadline in epoch milliseconds; -1 means unset and blocks the restart in onAttachedToWindow.
     */
    var deadline = -1L
    private var countdownTimer: Timer? = null

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_open_course_sign_up, this)
        val contentLayout: ConstraintLayout = findViewById(IdRes2.cl_content)
        alreadySignView = findViewById(IdRes2.tv_already_sign)
        signUpNowView = findViewById(IdRes2.tv_sign_up_right_now)
        hourView = findViewById(IdRes2.tv_hour)
        colon1View = findViewById(IdRes2.tv_colon_1)
        minuteView = findViewById(IdRes2.tv_minute)
        colon2View = findViewById(IdRes2.tv_colon_2)
        secondView = findViewById(IdRes2.tv_second)
    }

    fun startCountdown() {
        // The remaining seconds are fixed here and then counted down once per tick rather than
        // re-read from the clock, so a restart recomputes them. Example: with 3725 s left, the
        // first tick decrements to 3724 and shows 01 02 04.
        var s = (deadline - System.currentTimeMillis()) / 1000L
        countdownTimer?.cancel()
        val timer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                hourView.post(object : Runnable {
                    override fun run() {
                        if (!isAttachedToWindow) return
                        if (s <= 0) {
                            showSignUpButton()
                        } else {
                            s--
                            hourView.text = formatTimeUnit((s / 3600))
                            minuteView.text = formatTimeUnit((s % 3600 / 60))
                            secondView.text = formatTimeUnit(s % 60)
                        }
                    }
                })
            }
        }
        timer.schedule(timerTask, 0, 1000)
        countdownTimer = timer
    }

    public fun showSignUpButton() {
        alpha = 1.0f
        alreadySignView.visibility = GONE
        hourView.visibility = GONE
        colon1View.visibility = GONE
        minuteView.visibility = GONE
        colon2View.visibility = GONE
        secondView.visibility = GONE
        signUpNowView.visibility = VISIBLE
        // Hiding hourView also keeps onAttachedToWindow from restarting the countdown.
        countdownTimer?.cancel()
    }

    public fun formatTimeUnit(value: Long): String {
        // Pads 0 to 9 with a leading zero; 10 and above, including hours over 99, are printed as
        // they are.
        return if (value > 9) {
            "${value}"
        } else {
            "0${value}"
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (hourView.visibility == VISIBLE && deadline != -1L) {
            startCountdown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownTimer?.cancel()
    }
}
