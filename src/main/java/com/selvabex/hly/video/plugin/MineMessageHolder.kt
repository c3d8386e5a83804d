/*
 * Holds one chat row's avatar, content and time views, looked up once when the holder is created,
 * so binding does not repeat findViewById.
 */
package com.selvabex.hly.video.plugin

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.hly.R

class MineMessageHolder(view: View):RecyclerView.ViewHolder(view) {
    val avatar:ImageView = itemView.findViewById(R.id.iv_avatar)
    val content:TextView = itemView.findViewById(R.id.tv_content)
    val time:TextView = itemView.findViewById(R.id.tv_time)
}
