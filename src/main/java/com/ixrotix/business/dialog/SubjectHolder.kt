/*
 * Caches the label TextView of one subject row, used by SubjectSortAdapter and
 * SubjectSortCallback.
 */
package com.ixrotix.business.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R

class SubjectHolder(view: View) : RecyclerView.ViewHolder(view) {
  val label = view.findViewById<TextView>(R.id.tv_subject_sort_label)
}
