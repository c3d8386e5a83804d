/*
 * Pages over a fragments list that must be assigned before the pager first queries it. Only the
 * current page is resumed, and titles come from fragments that implement TitleProvider.
 */
package com.alvotec.core.ui

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.util.getString2

/**
 * 常用 PagerAdapter
 */

class CommonPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    lateinit var fragments: List<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Three pages give ids 300 to 302 and four give 400 to 403, so a list of a new length gets new
     * fragments instead of reused ones.
     */
    override fun getItemId(position: Int): Long {
        // id 随 Fragment 数量变化
        return fragments.size * 100L + position
    }

    override fun getPageTitle(position: Int): CharSequence {
        val fragment = fragments[position]
        val titleRes = (fragment as? TitleProvider)?.titleRes()
        return titleRes?.let { getString2(it) } ?: ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        // Stores the fragment the manager actually restored, so the list matches it. The assigned
        // list must be mutable at runtime for this cast to work.
        if (item is Fragment && fragments.size > position) {
            (fragments as MutableList<Fragment>)[position] = item
        }
        return item
    }

    interface TitleProvider {

        @StringRes
        fun titleRes(): Int
    }
}
