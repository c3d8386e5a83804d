/*
 * Lists the names of the subjects held by a SubjectLabelDialog. It reads sortState.subjects live
 * on every call and keeps no copy, so reorders that SubjectSortCallback makes in the same list
 * show once the adapter is notified.
 */
package com.ixrotix.business.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.dialog2.SubjectLabelDialog
import com.ixrotix.business.data.raw.SubjectEntity

class SubjectSortAdapter : RecyclerView.Adapter<SubjectHolder>() {
  /**
   * Must be assigned before the RecyclerView first asks for the item count, or reading this
   * lateinit property throws.
   */
  lateinit var sortState: SubjectLabelDialog
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectHolder {
    return SubjectHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_d_subjects_sort, parent, false))
  }

  override fun onBindViewHolder(holder: SubjectHolder, position: Int) {
    val item: SubjectEntity = sortState.subjects[position]

    holder.label.text = item.name

  }

  override fun getItemCount(): Int {
    return sortState.subjects.size
  }
}
