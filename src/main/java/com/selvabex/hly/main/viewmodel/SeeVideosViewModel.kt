/*
 * Builds a tab strip and a pager from subjects, one tab and one HLYSeeVideosListFragment per
 * subject. initTabLayoutAndViewPager must run after subjects is filled: it does nothing on an
 * empty list, and the tab count is fixed when it runs, while the adapter reads subjects each time
 * it is asked. Tab taps set the pager page and page swipes select the matching tab, and both paths
 * restyle tabs through styleTab.
 */
package com.selvabex.hly.main.viewmodel

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selvabex.huileya.R.color as ColorRes
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import app.ui.util.intOrZero
import com.google.android.material.tabs.TabLayout
import com.selvabex.hly.main.HLYSeeVideosListFragment
import com.alvotec.core.base.BaseViewModel
import com.ixrotix.business.data.raw.HLYSubjectEntity

class SeeVideosViewModel : BaseViewModel() {

    val subjects = mutableListOf<HLYSubjectEntity>()

    fun initTabLayoutAndViewPager(
        tabLayout: TabLayout,
        manager: FragmentManager,
        vp: ViewPager
    ) {
        if (subjects.isEmpty()) {
            return
        }

        // The first tab is styled as selected at creation, matching the page 0 that the pager
        // shows by default.
        for (i in 0 until subjects.size) {
            val customView = LayoutInflater.from(tabLayout.context)
                .inflate(LayoutRes.item_see_videos_tab, tabLayout, false)
            val tab = tabLayout.newTab()
            tab.customView = customView
            tabLayout.addTab(tab)
            styleTab(customView, i == 0, i)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // When a swipe selects the tab already selected, onTabReselected is called
                // instead, which is empty, so the tab and the pager do not call each other in a
                // loop.
                tab?.customView?.let { styleTab(it, true, tab.position) }
                tab?.let { vp.currentItem = it.position }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { styleTab(it, false, tab.position) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // With this behavior only the page on screen is resumed and neighbouring fragments stay
        // merely started; the state adapter may destroy off-screen pages and call getItem again to
        // recreate them.
        val adapter = object : FragmentStatePagerAdapter(
            manager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return subjects.size
            }

            override fun getItem(position: Int): Fragment {
                // A new fragment is made on each call, and its only input is the argument bundle,
                // so it must read the same "arg_subject_ip_id" key.
                val fragment = HLYSeeVideosListFragment::class.java.newInstance()

                val data = Bundle()
                data.putInt("arg_subject_ip_id", subjects[position].id.intOrZero())
                fragment.arguments = data

                return fragment
            }
        }
        vp.adapter = adapter
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }
        })
    }

    /**
     * Sets the tab label from subjects and toggles between two looks: selected is color_8A61FF,
     * 20sp, bold, with the indicator shown; unselected is color_9A9A9A, 16sp, normal, with the
     * indicator gone. Positions at or beyond subjects.size are left unstyled rather than indexing
     * past the list.
     */
    private fun styleTab(customView: View, selected: Boolean, position: Int) {
        if (position >= subjects.size) {
            return
        }
        val tabName = customView.findViewById<TextView>(IdRes.tabName)
        val indicator = customView.findViewById<View>(IdRes.indicator)

        tabName.text = subjects[position].name
        if (selected) {
            tabName.setTextColor(
                ContextCompat.getColor(
                    customView.context,
                    ColorRes.color_8A61FF
                )
            )
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            indicator.visibility = View.VISIBLE
            tabName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tabName.setTextColor(
                ContextCompat.getColor(
                    customView.context,
                    ColorRes.color_9A9A9A
                )
            )
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            indicator.visibility = View.GONE
            tabName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }


    }

}
