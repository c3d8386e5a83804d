/*
 * Inflates a course card layout into this ConstraintLayout and exposes its child views as public
 * read-only properties, so callers fill in text, images and visibility themselves. The view holds
 * no data and no binding logic. Every property is resolved once in init, right after inflation, so
 * each lookup finds a child that the inflation has just added.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes
import app.drawable2.LayoutResources

class DelicateCourseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val clTop: ConstraintLayout;
    val tvTotalIcon: TextView;
    val tvCardType: TextView;
    val tvCourseType: TextView;
    val tvCourseTitle: TextView;
    val tvCourseInfo: TextView;
    val ivTeacherIcon: ImageView;
    val tvTeacherName: TextView;
    val tvCourseAmount: TextView;
    val vDivider: View;
    val tvShouldPayAmountHint: TextView;
    val tvShouldPayAmount: TextView;
    val tvUpgrade: TextView;

    init {
        // With a non-null root and no attach flag, the inflated children are attached directly
        // under this view, which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(LayoutResources.v_delicate_course, this)
        // The properties are non-null, so each of these ids must exist in the inflated layout.
        clTop = findViewById(IdRes.cl_top)
        tvTotalIcon = findViewById(IdRes.tv_total_icon)
        tvCardType = findViewById(IdRes.tv_card_type)
        tvCourseType = findViewById(IdRes.tv_course_type)
        tvCourseTitle = findViewById(IdRes.tv_course_title)
        tvCourseInfo = findViewById(IdRes.tv_course_info)
        ivTeacherIcon = findViewById(IdRes.iv_teacher_icon)
        tvTeacherName = findViewById(IdRes.tv_teacher_name)
        tvCourseAmount = findViewById(IdRes.tv_course_amount)
        vDivider = findViewById(IdRes.v_divider)
        tvShouldPayAmountHint = findViewById(IdRes.tv_should_pay_amount_hint)
        tvShouldPayAmount = findViewById(IdRes.tv_should_pay_amount)
        tvUpgrade = findViewById(IdRes.tv_upgrade)
    }
}
