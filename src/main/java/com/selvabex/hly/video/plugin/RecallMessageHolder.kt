/*
 * Holds a list row's tv_content TextView, looked up once so binding can set recalled-message text.
 */
package com.selvabex.hly.video.plugin

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R.id as IdRes2

class RecallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val contentView: TextView = view.findViewById(IdRes2.tv_content)
}
