/*
 * Inflates a course card layout into this ConstraintLayout and exposes its image and text children
 * as public read-only properties. Callers set the content on those properties directly, since the
 * view holds no logic of its own.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

class HLYCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each is looked up once in init and never reassigned.
     */
    val ivImg: ImageView
    val tvCourseLabel: TextView
    val tvAction: TextView
    val ivTeacherIcon: ImageView
    val tvTeacherName: TextView
    val tvTitleLabel: TextView
    val tvTitle: TextView
    val tvSubTitle: TextView

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_hly_course, this)
        ivImg = findViewById(IdRes2.iv_img)
        tvCourseLabel = findViewById(IdRes2.tv_course_label)
        tvAction = findViewById(IdRes2.tv_action)
        ivTeacherIcon = findViewById(IdRes2.iv_teacher_icon)
        tvTeacherName = findViewById(IdRes2.tv_teacher_name)
        tvTitleLabel = findViewById(IdRes2.tv_title_label)
        tvTitle = findViewById(IdRes2.tv_title)
        tvSubTitle = findViewById(IdRes2.tv_sub_title)
    }

}
