/*
 * Grid layout manager with the given column count that reports it cannot scroll vertically, so the
 * grid of other labels never scrolls its rows and shows them all.
 */
package com.selvabex.hly.main

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.business.data.raw.PersonalLabelEntity

class OthersLayoutManager(
        view: RecyclerView,
        context: Context,
        spanCount: Int,
        fragment: HLYPersonalCenterFragment,
        count: Int,
        items: MutableList<PersonalLabelEntity>
) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
