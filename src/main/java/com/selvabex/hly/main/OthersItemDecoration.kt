/*
 * Adds a 20dp top offset to every item at adapter position 4 or later, which in a four-column grid
 * spaces every row after the first from the row above it.
 */
package com.selvabex.hly.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils

class OthersItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // getChildAdapterPosition gives -1 for a view no longer bound to the adapter, so such
        // views get no offset.
        if (parent.getChildAdapterPosition(view) >= 4) {
            outRect.top = (DisplayUtils.dpToPx(recyclerView.context, 20f))
        }
    }
}
