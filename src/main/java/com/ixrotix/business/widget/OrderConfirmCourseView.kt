/*
 * Inflates the order-confirm course layout into itself and exposes its child views as public
 * properties for callers to fill in; it has no behavior of its own.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

class OrderConfirmCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val centerView: DelicateCourseView
    val tvCourseMore: TextView
    val tvCourseMoreCount: TextView
    val clBottom: ConstraintLayout


    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_order_confirm_course, this)
        // The ids are looked up only under this view, after the layout has been added as its
        // children.
        centerView = findViewById(IdRes2.dcv_center)
        tvCourseMore = findViewById(IdRes2.tv_course_more)
        tvCourseMoreCount = findViewById(IdRes2.tv_course_more_count)
        clBottom = findViewById(IdRes2.cl_bottom)
    }

}
