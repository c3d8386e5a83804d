/*
 * Adds a right-hand gap after each item of a horizontal list, with no left gap, so neighbours are
 * separated by one spacing.
 */
package com.selvabex.hly.main.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.context.AppHolder
import app.device.DisplayUtils

class GoldTeacherItemDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Uses the application context from AppHolder rather than the view's context to turn the
        // dp value into pixels.
        val spacing = DisplayUtils.dpToPx(AppHolder.instance.app, spacing)
        outRect.left = 0
        outRect.right = spacing
    }
}
