/*
 * Keeps a TabLayout in step with a ViewPager by selecting the matching tab on each page change.
 * tabLayout must be set before any page is selected, or the lateinit access throws.
 */
package com.selvabex.hly.main.viewmodel

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

class TabPageChangeListener: ViewPager.SimpleOnPageChangeListener() {

    lateinit var tabLayout: TabLayout

    override fun onPageSelected(position: Int) {
        tabLayout.getTabAt(position)?.select()
    }
}
