/*
 * Snaps a horizontal RecyclerView to item boundaries after a fling or drag ends. Items are assumed
 * to repeat every itemWidth plus itemGap pixels. When scrolling stops, the current scroll offset
 * is reduced modulo that period, and a smoothScrollBy nudges the list to the nearest boundary.
 */
package com.selvabex.hly.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.log.L
import kotlin.math.abs

/**
 * itemWidth and itemGap are in pixels. They must match the laid-out item width and the decoration
 * gap, or the snapping drifts.
 */
class GoldTeacherScrollListener(private val itemWidth: Int, private val itemGap: Int) :
    RecyclerView.OnScrollListener() {

    /**
     * Acts only on the transition to idle. The smoothScrollBy it starts will itself end in another
     * idle callback, where outX should then be 0.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 停止滚动时将列表对齐到最近的Item
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            layoutManager?.let {
                // Any layout manager other than LinearLayoutManager leaves the list as it is.
                val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return

                // 获取第一个可见的Item的位置
                val firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()

                // 获取第一个可见的Item的View
                val firstVisibleItem =
                    linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
                        ?: return

                // The latest offset is stored in scrollOffset on every idle pass that gets this
                // far.
                scrollOffset = recyclerView.computeHorizontalScrollOffset()
                // outX is how far past the last item start the list sits. For example, with width
                // 100, gap 20 and offset 190, outX is 190 % 120 = 70.
                val outX = abs(scrollOffset % (itemWidth + itemGap))
                L.verbose("outX -------------->${outX}")
                // Snapping is skipped once the list can no longer move right. This leaves the
                // final, possibly partial, position at the end alone.
                if (recyclerView.canScrollHorizontally(1)) {
                    if (outX == 0) {
                        return
                    }
                    if (outX > itemWidth) {
                        recyclerView.smoothScrollBy(-(itemWidth - outX + itemGap), 0)
                    } else {
                        // Past half an item, it moves forward to the next start. With outX 70, it
                        // scrolls 100 - 70 + 20 = 50, landing on 240.
                        if (outX > itemWidth / 2) {
                            recyclerView.smoothScrollBy(itemWidth - outX + itemGap, 0)
                        } else {
                            // Otherwise it moves back to the current start. Offset 150 gives outX
                            // 30, which scrolls -30 to 120.
                            recyclerView.smoothScrollBy(-outX, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kept as a public property, so the last measured offset stays readable after the list
     * settles.
     */
    var scrollOffset: Int = 0
}
