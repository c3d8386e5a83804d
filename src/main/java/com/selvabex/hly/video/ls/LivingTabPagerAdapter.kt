/*
 * Serves a fixed list of fragments to a pager. getCount is the list size and getItem indexes the
 * list directly, so valid positions run from 0 to size minus 1.
 */
package com.selvabex.hly.video.ls

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class LivingTabPagerAdapter(
    fm: FragmentManager, behavior: Int, activity: HLYLivingStreamActivity,
    val fragments: List<Fragment>
) : FragmentStatePagerAdapter(fm, behavior) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
