/*
 * Gives the first item of a vertical RecyclerView a top gap and every item a bottom gap, both the
 * same dp value turned into pixels.
 */
package com.selvabex.hly.main.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils

class FirstTopWithBottomDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Converted from dp on each call using the view's context, so the pixel size follows the
        // screen density.
        val spacing = DisplayUtils.dpToPx(view.context, spacing)
        // Only adapter position 0 gets the top gap. That way items are not double-spaced, since
        // each later item is already separated by the bottom gap above it.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing
        } else {
            outRect.top = 0
        }
        outRect.bottom = spacing
    }
}
