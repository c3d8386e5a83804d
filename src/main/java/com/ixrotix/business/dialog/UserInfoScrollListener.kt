/*
 * Snaps a picker list to whole rows when scrolling stops and reports the settled row to a
 * ProgressListener. It assumes every row is itemHeight pixels tall and works out the scrolled
 * distance from the first visible row. A row left off by some pixels is smooth-scrolled into
 * place. That scroll ends in another idle event, and only then, with the offset at zero, is
 * onProgress called.
 */
package com.ixrotix.business.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ProgressListener
import kotlin.math.abs

class UserInfoScrollListener(
    private val listener: ProgressListener?,
    private val itemHeight: Int
) : RecyclerView.OnScrollListener() {

    // 记录滚动的距离
    private var scrollOffset = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> { // 停止滚动
                // 获取布局管理器
                val layoutManager = recyclerView.layoutManager ?: return
                val manager = layoutManager as? LinearLayoutManager ?: return
                // 获取第一个条目的下标
                val firstPosition = manager.findFirstVisibleItemPosition()
                // 获取第一个条目
                val childAt = manager.findViewByPosition(firstPosition) ?: return
                // 记录滚动距离
                scrollOffset = (firstPosition * itemHeight - childAt.top)
                // 获取第一条可见的条目位置
                var position = scrollOffset / itemHeight
                // 当前条目未对齐的偏移量
                val offset = abs(scrollOffset % itemHeight)
                // More than half a row past the edge rounds forward to the next row, otherwise
                // back. Offset 30 scrolls back 30, and offset 70 scrolls forward 30.
                if (offset > itemHeight / 2) {
                    recyclerView.smoothScrollBy(0, itemHeight - offset)
                } else {
                    recyclerView.smoothScrollBy(0, -offset)
                }
                if (offset == 0) {
                    // Reports the row one below the first visible row; for example, row 3 aligned
                    // at the top reports 4.
                    listener?.onProgress(++position)
                }

            }
        }


    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

    }
}
