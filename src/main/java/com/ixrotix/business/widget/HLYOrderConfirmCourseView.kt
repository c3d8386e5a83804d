/*
 * Builds the order confirmation block: a nested HLYCourseView, a divider and a bottom row of
 * extra-course text and count. All of these are exposed as public properties for callers to fill.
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

class HLYOrderConfirmCourseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val centerView: HLYCourseView
    val vDivider: View
    val tvCourseMore: TextView
    val tvCourseMoreCount: TextView
    val clBottom: ConstraintLayout

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_hly_order_confirm_course, this)
        // The nested card, so course details are set through that view's own public properties.
        centerView = findViewById(IdRes2.dcv_center)
        vDivider = findViewById(IdRes2.v_divider)
        // The properties named tvCourseMore read the views with the gift-name and gift-count ids.
        tvCourseMore = findViewById(IdRes2.tv_gift_name)
        tvCourseMoreCount = findViewById(IdRes2.tv_gift_count)
        clBottom = findViewById(IdRes2.cl_bottom)
    }
}
