/*
 * Caches the views of a portrait row for other senders' messages so binding skips repeated
 * lookups. Avatar, time and name ids come from the business module's resources; the label and
 * content ids come from this module.
 */
package com.selvabex.hly.video.lpb

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.hly.R

class PortraitOtherViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val avatarView: ImageView = v.findViewById(com.ixrotix.business.R.id.ivHeader)
    val timeView: TextView = v.findViewById(com.ixrotix.business.R.id.time)
    val nameView: TextView = v.findViewById(com.ixrotix.business.R.id.name)
    val teacherLabelView: TextView = v.findViewById(R.id.teacherLabel)
    val contentView: TextView = v.findViewById(R.id.content)
}
