/*
 * Keeps the tab strip and the pager in step. A tab click marks that position as selected in the
 * tab adapter, then moves the viewPager to the same index, so tab positions must match pager pages
 * one to one.
 */
package com.selvabex.hly.video.ls

import android.view.View
import com.selvabex.huileya.R.id as IdRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alvotec.core.ui.view.FixBugViewPager
import com.ixrotix.business.widget.living.LivingStreamTabAdapter

class TabItemClickListener(
    val tabAdapter: LivingStreamTabAdapter,
    val activity: HLYLivingStreamActivity, live: List<Any?>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        tabAdapter.setSelectedPosition(position)
        activity.findViewById<FixBugViewPager>(IdRes.viewPager).currentItem = position
    }
}
