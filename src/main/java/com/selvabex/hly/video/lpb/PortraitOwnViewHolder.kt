/*
 * Caches the views of a portrait row for the user's own messages. It has no type label, and
 * PortraitChatAdapter adjusts its content width after layout.
 */
package com.selvabex.hly.video.lpb

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.hly.R

class PortraitOwnViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val avatarView: ImageView = v.findViewById(com.ixrotix.business.R.id.ivHeader)
    val timeView: TextView = v.findViewById(com.ixrotix.business.R.id.time)
    val nameView: TextView = v.findViewById(com.ixrotix.business.R.id.name)
    val contentView: TextView = v.findViewById(R.id.content)
}
