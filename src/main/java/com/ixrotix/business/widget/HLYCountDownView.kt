/*
 * A horizontal row of three text fields shows the time left until an end timestamp, as two-digit
 * hours, minutes and seconds. startCountDown works out the remaining whole seconds once. It then
 * counts that local value down by one on each emission of countDownFlow, collected in the caller's
 * scope, and rewrites the fields each time. The view hides itself when the end is more than a day
 * away or when the count runs out. startCountDown calls stopCountDown first, so only one job
 * drives the fields at a time.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import com.ixrotix.business.countDownFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HLYCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val hourView: TextView
    private val minuteView: TextView
    private val secondView: TextView

    /**
     * Holds the job returned by launchIn while a countdown runs, and is null otherwise.
     */
    private var countDownJob: Job? = null

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(LayoutResources.v_hly_count_down, this)
        hourView = findViewById(IdRes2.tv_hour)
        findViewById<TextView>(IdRes2.tv_colon_1)
        minuteView = findViewById(IdRes2.tv_minute)
        findViewById<TextView>(IdRes2.tv_colon_2)
        secondView = findViewById(IdRes2.tv_second)
    }

    /**
     * Pads to two digits, e.g. 5 gives "05" and 12 gives "12".
     */
    private fun formatTime(long: Long): String {
        return if (long > 9) long.toString() else "0$long"
    }

    //60 * 60 * 24 只智能开启24小时以内的倒计时
    fun startCountDown(
        endTime: Long,
        scope: CoroutineScope,
        countDownEndCallback: (() -> Unit)? = null
    ) {
        visibility = VISIBLE
        stopCountDown()
        // Whole seconds left, with integer division dropping the remainder, e.g. an end 90500 ms
        // away gives 90.
        var remainTime = (endTime - System.currentTimeMillis()) / 1000
        // 60 * 60 * 24 is 86400 seconds, so e.g. 90000 seconds left hides the view and starts no
        // job.
        if (remainTime > 60 * 60 * 24) {
            visibility = GONE
            return
        }

        countDownJob = countDownFlow().flowOn(Dispatchers.IO).onEach {
            // The decrement comes before display, so the first emission already shows one second
            // less, e.g. 3725 shows as 01:02:04.
            remainTime--
            if (remainTime <= 0) {
                // Reached when the count hits zero, or on the first emission if the end time had
                // already passed.
                stopCountDown()
                visibility = GONE
                countDownEndCallback?.invoke()
            } else {
                hourView.text = formatTime(remainTime / 3600)
                minuteView.text = formatTime((remainTime % 3600) / 60)
                secondView.text = formatTime(remainTime % 60)
            }
        }.launchIn(scope)
    }

    fun stopCountDown() {
        try {
            countDownJob?.cancel()
        } catch (e: Exception) {
        } finally {
            countDownJob = null
        }
    }
}
