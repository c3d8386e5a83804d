package com.selvabex.hly.course.after

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical LinearLayoutManager for the after-course list, whose rows are inserted and removed
 * while notifications are paused. A layout pass that meets the RecyclerView inconsistency
 * (IndexOutOfBoundsException) is dropped instead of crashing; the next notify lays out again.
 * (Missing from the tree; written for HLYCourseListActivity, its one user.)
 */
class FixBugLLManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
