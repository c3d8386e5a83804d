/*
 * Pads RecyclerView rows by one dp amount, converted to pixels with the application context on
 * every offset pass, so the first row's top gap and every row's bottom gap share the same pixel
 * size.
 */
package com.selvabex.hly.cache.ext

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.context.AppHolder
import app.device.DisplayUtils

class TopItemDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val i = DisplayUtils.dpToPx(AppHolder.instance.app, spacing)
        // Only the first item gets top spacing; every item gets bottom spacing
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = i
        } else {
            outRect.top = 0
        }
        outRect.bottom = i
    }
}
