/*
 * Inflates a refund course card into this ConstraintLayout and exposes its labels and bottom row
 * as public fields for callers to fill. The view holds no state or logic of its own.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R

class RefundCourseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    val tvTotalIcon: TextView

    val tvCardType: TextView
    val tvCourseType: TextView

    val tvCourseTitle: TextView
    val tvCourseInfo: TextView


    val llBottom: LinearLayout


    init {
        // Passing this as root attaches the inflated children directly, so the lookups below
        // search them.
        LayoutInflater.from(context).inflate(R.layout.v_refund_course_info, this)
        tvTotalIcon = findViewById(R.id.tv_total_icon)
        tvCardType = findViewById(R.id.tv_card_type)
        tvCourseType = findViewById(R.id.tv_course_type)
        tvCourseTitle = findViewById(R.id.tv_course_title)
        tvCourseInfo = findViewById(R.id.tv_course_info)
        llBottom = findViewById(R.id.ll_bottom)
    }
}
