/*
 * Holds one landscape chat row and looks up its message TextView once, when the holder is created.
 */
package com.selvabex.hly.video.lpb

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.hly.R

class LandscapeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val messageView = v.findViewById<TextView>(R.id.message)
}
