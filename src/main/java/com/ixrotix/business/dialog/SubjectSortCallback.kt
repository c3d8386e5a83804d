/*
 * Lets the user reorder subject rows by dragging, with swiping turned off. onMove swaps the two
 * entries in sortState.subjects and notifies the adapter of sortState.labelList. onSelectedChanged
 * and clearView switch the row background between pressed and normal while a drag runs. sortState
 * must be set before the first drag.
 */
package com.ixrotix.business.dialog

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.dialog2.SubjectLabelDialog

class SubjectSortCallback : ItemTouchHelper.Callback() {
  lateinit var sortState: SubjectLabelDialog

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ): Int {

    // All four directions are allowed, so a dragged row can move sideways as well as vertically.
    val dragFlags =
      ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    val swipeFlags = 0

    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {

    var adapterPosition = viewHolder.adapterPosition

    var targetPosition = target.adapterPosition

    // A position of -1 (RecyclerView.NO_POSITION) or a position past the list end rejects the
    // move.
    if (adapterPosition < 0 || sortState.subjects.size <= adapterPosition) {
      return false
    }

    if (targetPosition < 0 || sortState.subjects.size <= targetPosition) {
      return false
    }

    // The data is swapped, not shifted, so only the two entries change places.
    var old = sortState.subjects[adapterPosition]
    sortState.subjects[adapterPosition] = sortState.subjects[targetPosition]
    sortState.subjects[targetPosition] = old

    val adapter = sortState.labelList.adapter
    // Example: dragging index 1 onto 4 in A B C D E leaves A E C D B. This first call displays A C
    // D E B, and the second call moves E from 3 back to 1. Adjacent positions need only this first
    // call.
    adapter?.notifyItemMoved(adapterPosition, targetPosition)
    // Entries between the two shifted by one; the target goes back into the dragged entry's place.
    if (Math.abs(adapterPosition - targetPosition) > 1) {
      adapter?.notifyItemMoved(if (adapterPosition < targetPosition) targetPosition - 1 else targetPosition + 1, adapterPosition)
    }

    return true
  }

  /**
   * Left empty because swiping is disabled, so no swipe ever reaches this method.
   */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

  }

  override fun isItemViewSwipeEnabled(): Boolean {

    return false
  }

  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {

    // The holder is null when the state returns to idle, so only a real SubjectHolder is restyled.
    if (null != viewHolder && viewHolder is SubjectHolder) {
      viewHolder.label.setBackgroundResource(
          if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) R.drawable.subject_sort_text_pressed else
            R.drawable.subject_sort_text_normal)
    }

    super.onSelectedChanged(viewHolder, actionState)
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {

    super.clearView(recyclerView, viewHolder)

    // Restores the normal background once the drag has ended.
    if (viewHolder is SubjectHolder) {
      viewHolder.label.setBackgroundResource(R.drawable.subject_sort_text_normal)
    }
  }

}
