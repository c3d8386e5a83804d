/*
 * Holds one chat row's avatar, label, name, content and time views. They are looked up once from
 * itemView when the holder is built, so later binding can reuse them directly.
 */
package com.selvabex.hly.video.plugin

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.hly.R

class OtherMessageHolder(view: View):RecyclerView.ViewHolder(view) {
    val avatar:ImageView = itemView.findViewById(R.id.iv_avatar)
    val label:TextView = itemView.findViewById(R.id.tv_label)
    val name:TextView = itemView.findViewById(R.id.tv_name)
    val content:TextView = itemView.findViewById(R.id.tv_content)
    val time:TextView = itemView.findViewById(R.id.tv_time)
}
