/*
 * Supplies a ViewPager2 with exactly two pages, an AlreadyCachedVideoFragment at index 0 and a
 * CachingVideoFragment at index 1, both created once when the adapter is constructed.
 */
package com.selvabex.hly.cache.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvabex.hly.cache.AlreadyCachedVideoFragment
import com.selvabex.hly.cache.CachingVideoFragment
import com.alvotec.core.base.BaseFragment

class FragmentPagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    val fragments = SparseArray<BaseFragment>(2).apply {
        put(0, AlreadyCachedVideoFragment())
        put(1, CachingVideoFragment())
    }

    /**
     * Hands back the stored instance for the position instead of building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position] as Fragment
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }

}
