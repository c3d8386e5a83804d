/*
 * Caches the multiple TextView and the divider view of one list row, so an adapter reaches both
 * without looking them up again.
 */
package com.ixrotix.business.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R

class PlayBackMultiple(view: View) : RecyclerView.ViewHolder(view) {
  val multipleText = view.findViewById<TextView>(R.id.multiple)
  val divider = view.findViewById<View>(R.id.v_divider)
}
