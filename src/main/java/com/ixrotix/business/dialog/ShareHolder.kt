/*
 * Caches the icon and label views of one share cell, which ShareDialog's adapter fills on each
 * bind.
 */
package com.ixrotix.business.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R

class ShareHolder(view: View) : RecyclerView.ViewHolder(view) {
  val icon = view.findViewById<ImageView>(R.id.iv_icon)
  val label = view.findViewById<TextView>(R.id.tv_label)
}
