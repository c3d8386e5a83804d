/*
 * Tracks how far a list page has scrolled by summing the dy values the RecyclerView reports, and
 * hands each new total to scrollCallback; onScrollToTop and updateScrollDistance replace the total
 * rather than add to it.
 */
package com.alvotec.core.easy.fragment

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.log.L

/**
 *
 * desc : 带背景的列表fragment，滚动时回调累计的滚动距离
 */
abstract class BgScrollListFragment : BaseAbsListFragment() {

    /**
     * 滚动的高度
     */
    protected var scrollDistance = 0f

    var scrollCallback: ((Float) -> Unit)? = null

    override fun onScrollToTop() {
        updateScrollDistance(0f)
    }

    fun updateScrollDistance(distance: Float) {
        L.verbose("updateScrollDis,$distance")
        scrollDistance = distance
        scrollCallback?.invoke(scrollDistance)
    }

    @CallSuper
    override fun initPage() {
        super.initPage()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down gives a positive dy and scrolling up a negative one, so dy 30
                // then -10 leaves a total of 20.
                scrollDistance += dy
                L.verbose("scroll dy:$dy,allDistance:$scrollDistance")
                scrollCallback?.invoke(scrollDistance)
            }
        })
    }
}
