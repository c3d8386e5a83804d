/*
 * Runs a load-more callback when a RecyclerView nears its end and passes swipe-to-refresh on to a
 * refresh callback. Scroll events and touch moves both call checkLoadMore, which compares the last
 * visible position with the item count minus a preload margin. The caller drives the state: attach
 * before use and detach after, mark loads with setLoading, and end refreshes itself, since a load
 * or refresh in progress blocks further checks.
 */
package com.alvotec.core.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvabex.huileya.R.color as ThemeAttr

class RVLoadMoreHelper(
    private val adapter: RecyclerView.Adapter<*>,
    private val recyclerView: RecyclerView?,
    private val refreshLayout: SwipeRefreshLayout? = null,
    private val preloadThreshold: Int = 5,
    private val loadMoreAction: (() -> Unit)? = null,
    private val refreshAction: (() -> Unit)? = null
) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * checkLoadMore never sets this, so unless the caller sets it during a load, every qualifying
     * event runs loadMoreAction again.
     */
    @Volatile
    private var loading = false;

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Skips zero-delta callbacks, which RecyclerView also sends after layout changes.
            if (dx != 0 || dy != 0) {
                checkLoadMore()
            }
        }
    }

    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(
            recyclerView: RecyclerView,
            event: MotionEvent
        ): Boolean {
            // Drag moves also run the check, so a list too short to scroll can still ask for more.
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                if (event.x != 0f || event.y != 0f) {
                    checkLoadMore()
                }
            }
            // When "return true", no events will be passed to the View under ItemTouchListener.
            return false
        }

        override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) = Unit
        override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) = Unit
    }

    fun checkLoadMore() {
        if (loadMoreAction == null) {
            return
        }
        // An empty list never loads more here, so the first page must come from elsewhere.
        if (loading || adapter.itemCount == 0) {
            return
        }
        if (refreshLayout?.isRefreshing == true) {
            return
        }
        // GridLayoutManager must be tested before its superclass LinearLayoutManager. With 40
        // items and a threshold of 5, a linear list loads once position 34 is visible, a two-span
        // grid at 29, and a staggered grid when the last visible position of any span reaches 29.
        val shouldLoadMore = when (val layoutManager = recyclerView?.layoutManager) {
            null -> false
            is GridLayoutManager -> {
                val last = layoutManager.findLastVisibleItemPosition()
                val spanCount = layoutManager.spanCount
                last >= adapter.itemCount - 1 - (preloadThreshold * spanCount)
            }
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1 - preloadThreshold
            }
            is StaggeredGridLayoutManager -> {
                val into = layoutManager.findLastVisibleItemPositions(null)
                val spanCount = layoutManager.spanCount
                into.any { it >= adapter.itemCount - 1 - (preloadThreshold * spanCount) }
            }
            else -> false
        }

        if (shouldLoadMore) {
            loadMoreAction.invoke()
        }
    }

    /**
     * Each call adds the listeners again, so pair every call with detach.
     */
    fun attach() {
        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.addOnItemTouchListener(touchListener)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setColorSchemeResources(ThemeAttr.colorPrimary)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.removeOnItemTouchListener(touchListener)
        refreshLayout?.setOnRefreshListener(null)
    }

    override fun onRefresh() {
        // The layout stays refreshing until the caller clears isRefreshing; until then
        // checkLoadMore returns early.
        refreshLayout?.isRefreshing = true
        refreshAction?.invoke()
    }
}
