/*
 * Caches the label TextView of one evaluation label row for a RecyclerView adapter.
 */
package com.ixrotix.business.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R

class EvaluateLabelHolder(view: View) : RecyclerView.ViewHolder(view) {
  val label = view.findViewById<TextView>(R.id.tv_evaluate_label)
}
