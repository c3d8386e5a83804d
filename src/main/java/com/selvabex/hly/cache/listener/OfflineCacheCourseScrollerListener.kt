/*
 * Tracks the sideways offset of a RecyclerView whose items share one width and one gap, keeping
 * scrollX as the negated sum of each dx. When scrolling stops, it snaps to an item edge. After a
 * 200 ms debounce on the shared Handler, it reports the index of the leading item. updateOffset
 * and reset change scrollX directly.
 */
package com.selvabex.hly.cache.listener

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.log.L
import kotlin.math.abs

class OfflineCacheCourseScrollerListener(
    private val itemWidth: Int,
    private val itemGap: Int,
    private val mHandler: Handler,
    private val callback: ((Int) -> Unit)?
) :
    RecyclerView.OnScrollListener() {
    private var scrollX = 0
    fun updateOffset(index: Int) {
        // For example, index -2 with width 100 and gap 10 adds -220 to scrollX; any result above 0
        // is clamped back to 0.
        scrollX += (itemWidth + itemGap) * index
        if (scrollX > 0) {
            scrollX = 0
        }
    }

    fun reset() {
        scrollX = 0
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager ?: return
            val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
            linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition())
                ?: return
            // Snap to the nearest item edge once scrolling stops
            var outX = abs(scrollX % (itemWidth + itemGap))
            L.debug("outX -------------->$outX")
            // With width 100 and gap 10, scrollX -250 gives outX 30, which scrolls back 30. An
            // outX of 70 scrolls forward 40. An outX over 100 lies in the gap and also scrolls
            // forward to the next item.
            if (recyclerView.canScrollHorizontally(1) && outX != 0) {
                when {
                    outX <= itemWidth -> {
                        if (outX > itemWidth / 2) {
                            recyclerView.smoothScrollBy(itemWidth - outX + itemGap, 0)
                        } else {
                            recyclerView.smoothScrollBy(-outX, 0)
                        }
                    }
                    else -> {
                        recyclerView.smoothScrollBy(itemWidth - outX + itemGap, 0)
                    }
                }
            }
            if (outX == 0 || !recyclerView.canScrollHorizontally(1)) {
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    // Counts whole item slots scrolled; for example, scrollX -220 gives 2.
                    val position = abs(scrollX / (itemWidth + itemGap))
                    L.debug("outX -------------->刷新$position")
                    callback?.invoke(position)
                }, 200)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollX -= dx
    }


}
