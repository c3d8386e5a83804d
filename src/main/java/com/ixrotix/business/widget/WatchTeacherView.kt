/*
 * Fills itself with its layout and exposes three text views as public fields. Callers set the
 * subject name and the tv_wx text, and attach their own click handling to the copy view.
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

class WatchTeacherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val tvSubjectName: TextView
    val tvWxNum: TextView
    val tvCopy: TextView

    init {
        // Inflating into this attaches the children here, so the lookups below search this view's
        // own hierarchy.
        val root: View = LayoutInflater.from(context).inflate(LayoutResources.v_watch_teahcer, this)
        tvSubjectName = root.findViewById<TextView>(IdRes2.tv_subject_name)
        tvWxNum = root.findViewById<TextView>(IdRes2.tv_wx)
        tvCopy = root.findViewById<TextView>(IdRes2.tv_copy)
    }
}
