/*
 * Smooth scroller that replaces the default final scroll once the target view is found. The new
 * scroll aligns the target's start edge and then shifts it by offset pixels.
 */
package com.selvabex.hly.course.after

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** 扩展 SmoothScroller 实现带偏移的平滑滚动 */
class OffsetSmoothScroller(
    recyclerView: RecyclerView,
    private val offset: Int,
    context: Context
) : LinearSmoothScroller(context) {

    override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action
    ) {
        super.onTargetFound(targetView, state, action)
        // Horizontal alignment always snaps to start, while vertical alignment follows
        // verticalSnapPreference.
        val dx = calculateDxToMakeVisible(targetView, SNAP_TO_START)
        val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
        // The duration uses the straight-line distance, so dx 30 and dy 40 give 50.
        val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toInt()
        val time = calculateTimeForDeceleration(distance)
        if (time > 0) {
            // With dx -100 and offset 20 the list scrolls 80 px and leaves the target 20 px from
            // the start. If time is 0, the action from super stays as it was.
            action.update(-dx - offset, -dy, time, mDecelerateInterpolator)
        }
    }
}
