/*
 * Inflates a teacher-selection card and exposes its subject image, subject name, teacher image,
 * teacher introduction and three label views for outside code to fill. Nothing is bound here. Each
 * view is looked up once, right after inflation.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes
import app.drawable2.LayoutResources

class DelicateSelectTeacherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val ivIcon: ImageView;
    val tvSubjectName: TextView;
    val ivTeacherImg: ImageView;
    val tvTeacherIntroduce: TextView;
    val label1: TextView;
    val label2: TextView;
    val label3: TextView;

    init {
        // Inflation must come first, because the lookups below search the children it attaches.
        LayoutInflater.from(context).inflate(LayoutResources.v_delicate_select_teacher, this);
        // The property named ivIcon is bound to the subject image view, not to a view with an icon
        // id.
        ivIcon = findViewById(IdRes.iv_subject_img)
        tvSubjectName = findViewById(IdRes.tv_subject_name)
        ivTeacherImg = findViewById(IdRes.iv_teacher_img)
        tvTeacherIntroduce = findViewById(IdRes.tv_teacher_introduce)
        // The three labels map in order to the layout's label ids 1, 2 and 3.
        label1 = findViewById(IdRes.tv_label_1)
        label2 = findViewById(IdRes.tv_label_2)
        label3 = findViewById(IdRes.tv_label_3)
    }
}
