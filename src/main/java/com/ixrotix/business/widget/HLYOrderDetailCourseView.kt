/*
 * Builds the order detail block. It has the same nested HLYCourseView, divider and bottom row as
 * the confirmation block, plus a text field for the amount to pay. All are exposed as public
 * properties for callers to fill.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

class HLYOrderDetailCourseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val centerView: HLYCourseView
    val vDivider: View
    val tvShouldPayAmount: TextView
    val tvCourseMore: TextView
    val tvCourseMoreCount: TextView
    val clBottom: ConstraintLayout

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_hly_order_detail_course, this)
        centerView = findViewById(IdRes2.dcv_center)

        vDivider = findViewById(IdRes2.v_divider)

        // This text field appears only in the detail block, not in the confirmation block.
        tvShouldPayAmount = findViewById(IdRes2.tv_should_pay_amount)

        // As in the confirmation block, these properties bind to the views with the gift-name and
        // gift-count ids.
        tvCourseMore = findViewById(IdRes2.tv_gift_name)
        tvCourseMoreCount = findViewById(IdRes2.tv_gift_count)
        clBottom = findViewById(IdRes2.cl_bottom)
    }
}
