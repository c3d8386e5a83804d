/*
 * Decides which children keep a horizontal drag instead of letting the pager turn pages. ViewPager
 * asks canScroll about a view, and returning true leaves the gesture to that child.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.ui.NeighborShowLayoutManager2 as NeighborShowLayoutManager
import com.alvotec.core.ui.view.FixBugViewPager
import com.youth.banner.Banner

class BetterViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FixBugViewPager(context, attrs) {

    override fun canScroll(view: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        var canScroll = false
        // A null view uses the default check. GONE views report false, and so do INVISIBLE ones,
        // because no branch matches them.
        when (view?.visibility) {
            null -> canScroll = super.canScroll(view, checkV, dx, x, y)
            GONE -> canScroll = false
            VISIBLE -> {
                if (view != this && view is BannerView) {
                    canScroll = true
                } else if (view != this && view is RecyclerView && view.layoutManager is NeighborShowLayoutManager) {
                    canScroll = true
                } else if (view != this && view is Banner<*, *>) {
                    // The elvis applies before the comparison, so a Banner with no adapter or only
                    // one real item lets the pager take the drag.
                    canScroll = view.adapter?.realCount ?: 0 > 1
                } else if(view != this && view is RecyclerView && view.layoutManager is LinearLayoutManager && (view.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL ){
                    canScroll = true
                } else {
                    canScroll = super.canScroll(view, checkV, dx, x, y)
                }
            }
        }
        return canScroll
    }
}
