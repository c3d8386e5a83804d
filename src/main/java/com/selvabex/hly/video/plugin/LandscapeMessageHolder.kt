/*
 * Caches the label, message text and background layout of one landscape chat row, each looked up
 * once when the holder is created.
 */
package com.selvabex.hly.video.plugin

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R

class LandscapeMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val labelView: TextView = view.findViewById(R.id.tv_label)
    val messageView: TextView = view.findViewById(R.id.tv_message)
    val contentLayout: ConstraintLayout = view.findViewById(R.id.cl_content)
}
