/*
 * Caches the multiple TextView of one list row so an adapter can set its text.
 */
package com.ixrotix.business.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R

class LivingMultiple(view: View) : RecyclerView.ViewHolder(view) {
  val multipleText = view.findViewById<TextView>(R.id.multiple)
}
