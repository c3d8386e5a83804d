/*
 * Draws a three-step refund timeline: started, in progress, then result. setStatus switches line
 * colours, icons and visibilities for one of four states. Three setters fill each step's caption
 * from a string resource, with a date formatted as yyyy.MM.dd. Status and captions are set
 * independently, so callers keep the two in step.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.selvabex.huileya.R
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getString2
import java.text.SimpleDateFormat
import java.util.Locale

class RefundProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val groupInProgress: androidx.constraintlayout.widget.Group
    private val vCenterProgress: View
    private val ivCenterProgress: ImageView
    private val lineEnd: View

    private val vEndProgress: View
    private val ivEndProgress: ImageView

    private val tvStartRefund: TextView
    private val tvInRefund: TextView
    private val tvRefundRes: TextView
    private val lineStart: View

    /**
     * Uses the device locale. A time of 0 formats as the epoch date in the device time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

    init {
        LayoutInflater.from(context).inflate(R.layout.v_refund_progress, this)

        groupInProgress = findViewById(R.id.group_in_progress)
        vCenterProgress = findViewById(R.id.v_center_progress)
        ivCenterProgress = findViewById(R.id.iv_center_progress)
        lineEnd = findViewById(R.id.line_end)
        vEndProgress = findViewById(R.id.v_end_progress)
        ivEndProgress = findViewById(R.id.iv_end_progress)

        tvStartRefund = findViewById(R.id.tv_start_refund)
        tvInRefund = findViewById(R.id.tv_in_refund)
        tvRefundRes = findViewById(R.id.tv_refund_res)
        lineStart = findViewById(R.id.line_start)

        // Starts in the not-refunded state so the timeline draws before any caller sets a status.
        setStatus(0)
    }

    /**
     * The Long is read as epoch milliseconds by SimpleDateFormat.format.
     */
    fun setStartRefundTime(time: Long) {
        tvStartRefund.text = formatString(R.string.start_refund_x_time, dateFormat.format(time))
    }

    /**
     * A null time shows the plain in-refunding caption, and any time shows the caption with its
     * date.
     */
    fun setInRefundingTime(time: Long? = null) {
        if (time == null) {
            tvInRefund.text = getString2(R.string.in_refunding)
        } else {
            tvInRefund.text = formatString(R.string.in_refund_x_time, dateFormat.format(time))
        }
    }

    /**
     * Without a time, the success flag is ignored and the neutral result caption shows in the
     * lighter colour. With a time, the success or fail caption shows in the darker colour.
     */
    fun setRefundResTime(success: Boolean = false, time: Long? = null) {
        time?.also {
            if (success) {
                tvRefundRes.text = formatString(R.string.refund_success_x_time, dateFormat.format(it))
            } else {
                tvRefundRes.text = formatString(R.string.refund_fail_x_time, dateFormat.format(it))
            }
            tvRefundRes.setTextColor(getColor(R.color.text_color_black_1))

        } ?: run {
            tvRefundRes.text = getString2(R.string.refund_res)
            tvRefundRes.setTextColor(getColor(R.color.text_color_black_2))

        }
    }


    /**
     *
     *  * 0 未退费
     *  * 1 退费中
     *  * 2 退费成功
     *  * 3 退费失败
     */
    fun setStatus(status: Int) {
        // Values outside 0..3 are ignored, leaving the previous state on screen.
        if (status > 3 || status < 0) {
            return
        }

        // States 0 and 1 differ only in the start line colour and the centre icon.
        if (status == 0) {
            groupInProgress.visibility = View.VISIBLE

            lineStart.setBackgroundResource(R.color.gray_1)
            lineEnd.setBackgroundResource(R.color.gray_1)

            vCenterProgress.visibility = View.GONE
            ivCenterProgress.visibility = View.VISIBLE
            ivCenterProgress.setImageResource(R.drawable.ic_in_refund_gray)

            vEndProgress.visibility = View.VISIBLE
            ivEndProgress.visibility = View.INVISIBLE
        } else if (status == 1) {
            groupInProgress.visibility = View.VISIBLE

            lineStart.setBackgroundResource(R.color.color_ff5800)
            lineEnd.setBackgroundResource(R.color.gray_1)

            vCenterProgress.visibility = View.GONE
            ivCenterProgress.visibility = View.VISIBLE
            ivCenterProgress.setImageResource(R.drawable.ic_in_refund)

            vEndProgress.visibility = View.VISIBLE
            ivEndProgress.visibility = View.INVISIBLE
        } else {
            groupInProgress.visibility = View.GONE

            vCenterProgress.visibility = View.VISIBLE
            ivCenterProgress.visibility = View.INVISIBLE

            lineStart.setBackgroundResource(R.color.color_ff5800)
            lineEnd.setBackgroundResource(R.color.color_ff5800)

            vEndProgress.visibility = View.GONE
            ivEndProgress.visibility = View.VISIBLE

            // Status 2 picks the success drawable and 3 the fail one, set as the background rather
            // than the image.
            ivEndProgress.setBackgroundResource(
                if (status == 2) {
                    R.drawable.ic_refund_success
                } else {
                    R.drawable.ic_refund_fail
                }
            )
        }
    }

}
