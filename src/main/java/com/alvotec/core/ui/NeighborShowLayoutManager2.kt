/*
 * Lays out equal-width items in a horizontal ring: the centred item leaves a visibleExtent strip
 * of each neighbour showing, and the last item wraps round before item 0. All scroll state is one
 * signed scrollOffset, which scrolling and scrollToPosition change and fillLayout turns into a
 * full relayout, wrapping it by the ring length and recording centerIndex.
 */
package com.alvotec.core.ui

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State

/**
 * 相邻显示的自定义布局
 */

class NeighborShowLayoutManager2(private val spacing: Int, private val visibleExtent: Int) :
    LayoutManager() {

    /**
     * Width plus margins of item 0, measured once and then used as the width of every item.
     */
    private var childWidth = 0

    /**
     * The start value visibleExtent + spacing places item 0 one side band in from the left.
     * Negative values move forward through the list; positive ones wrap toward the last items.
     */
    private var scrollOffset = visibleExtent + spacing

    private var centerIndex = 0

    private fun measureFirstChild(recycler: Recycler) {
        if (childWidth == 0) {
            // This view is only measured, not added. Reserving two side bands means a child that
            // fills its parent leaves visibleExtent + spacing free on each side.
            val child = recycler.getViewForPosition(0)
            measureChildWithMargins(
                child,
                (visibleExtent + spacing) * 2,
                0
            )
            childWidth = getChildWidth(child)
        }
    }

    fun getCenterIndex() = centerIndex

    private fun getChildWidth(view: View): Int {
        val lp = view.layoutParams as LayoutParams
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
    }

    private fun getChildHeight(view: View): Int {
        val lp = view.layoutParams as LayoutParams
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
    }

    //所有子View的宽度和
    private fun getScrollRange(state: State): Int {
        return state.itemCount * (childWidth + spacing)
    }

    private fun layoutItem(recycler: Recycler, pos: Int, xOffset: Int) {
        val scrap = recycler.getViewForPosition(pos)
        addView(scrap)
        measureChildWithMargins(scrap, (visibleExtent + spacing) * 2, 0)
        val yOffset = paddingTop
        layoutDecoratedWithMargins(
            scrap,
            xOffset,
            yOffset,
            xOffset + getChildWidth(scrap),
            yOffset + getChildHeight(scrap)
        )
    }

    private fun fillLayout(recycler: Recycler, state: State) {
        // 保证能got first child
        measureFirstChild(recycler)
        val scrollRange = getScrollRange(state)
        if (scrollRange > 0) {
            // Kotlin % keeps the sign: with a range of 1100, 1160 becomes 60 and -1200 becomes
            // -100.
            scrollOffset %= scrollRange
        }

        detachAndScrapAttachedViews(recycler)

        val itemWidth = childWidth + spacing

        // Negative offsets count items passed from item 0; other offsets count back from the last
        // item. With itemWidth 220 and 5 items, -380 gives 1 and 60 gives 4.
        val firstVisibleIndex = if (scrollOffset < 0) -scrollOffset / itemWidth else {
            state.itemCount - 1 - scrollOffset / itemWidth
        }

        // Left edge of that item, always in [-itemWidth, 0): both -380 and 60 give -160.
        val offsetOfFirstVisibleIndex = scrollOffset % itemWidth + if (scrollOffset % itemWidth < 0) {
            0
        } else -itemWidth

        // The first visible item is the centre if at least half its slot is on screen; otherwise
        // the next item is, wrapping to 0. An edge of -160 leaves 60 < 110, so the centre is 0.
        centerIndex =
            if (offsetOfFirstVisibleIndex + itemWidth >= itemWidth / 2) firstVisibleIndex else if (firstVisibleIndex == state.itemCount - 1) 0 else firstVisibleIndex + 1

        if (state.itemCount == 1) {
            layoutItem(recycler, firstVisibleIndex, spacing + visibleExtent)
            return
        }

        //计算需要展示的View的First、Last
        if (firstVisibleIndex == state.itemCount - 1) {
            // 第一屏
            layoutItem(recycler, firstVisibleIndex, offsetOfFirstVisibleIndex)
            //根据需要请求下一个firstVisibleIndex
            var nextItemOffset = offsetOfFirstVisibleIndex + (childWidth + spacing)
            // The last item goes at the left, then items follow from 0. In the example, 4 sits at
            // -160, 0 at 60 and 1 at 280, and the next start, 500, passes the 320 limit.
            for (i in 0 until state.itemCount) {
                layoutItem(recycler, i, nextItemOffset)
                nextItemOffset += childWidth + spacing
                if (nextItemOffset > (visibleExtent + spacing) * 2 + childWidth) {
                    break
                }
            }
        } else {
            // 第一屏之后
            var topItemOffset = offsetOfFirstVisibleIndex
            for (i in firstVisibleIndex until state.itemCount) {
                layoutItem(recycler, i, topItemOffset)
                topItemOffset += childWidth + spacing

                /* 半个屏幕自动填充需要配合childWidth */
                if (topItemOffset > (visibleExtent + spacing) * 2 + childWidth) {
                    break
                }
            }
            // When the last item is second on screen, item 0 follows it so the ring continues.
            if (firstVisibleIndex == state.itemCount - 2) {
                layoutItem(recycler, 0, topItemOffset)
            }
        }
    }


    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: Recycler, state: State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        fillLayout(recycler, state)
    }

    /**
     * 处理滑动
     *
     * @param dx：x轴方向滚动距离
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int {
        if (dx == 0 || childCount == 0) {
            return 0
        }
        // A positive dx lowers the offset; a single item never moves.
        if (state.itemCount > 1) {
            scrollOffset -= dx
        }
        fillLayout(recycler, state)
        // Consuming all of dx means the ring never reaches an edge.
        return dx
    }


    override fun scrollToPosition(position: Int) {
        // Position 2 with itemWidth 220 gives 60 - 440 = -380, which centres item 2 at 60. Before
        // item 0 is measured, every position lands on item 0.
        scrollOffset = visibleExtent + spacing
        if (childWidth > 0) {
            scrollOffset -= position * (childWidth + spacing)
        }
        requestLayout()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: State,
        position: Int
    ) {
        val smoothScroller = LinearSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }
}
