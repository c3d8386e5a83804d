/*
 * Fetches the about-us list through ApiManager, turns each entry into a tab title, keeps the
 * entries as page content, and then posts a success event. The screen should call
 * initTabLayoutAndViewPager after that event, because it builds one custom tab per stored title
 * and returns early while none are stored. Tab taps and ViewPager swipes keep each other in step,
 * and styleTab restyles a tab's title and indicator for its state.
 */
package com.ixrotix.course.viewmodel

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.raw.AboutUsEntity
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.course.view.personal.HLYAboutUsFragment

class AboutUsViewModel : BaseViewModel() {

    val subjectTabs: MutableList<HLYSubjectEntity> = ArrayList()

    var successEvent = MutableLiveData<Event<String>>()
    val aboutUsList: MutableList<AboutUsEntity> = ArrayList()

    fun getAboutUs() {
        requestSingle({ ApiManager.Instance.userApi.getAboutUs() }, {
            // A failed response, or a null or empty list, leaves both lists untouched and posts no
            // event.
            if (it.isSuccess() && !it.data?.list.isNullOrEmpty()) {
                //初始化tablayout
                it.data?.list!!.forEach {
                    subjectTabs.add(HLYSubjectEntity(it.type_name, it.id))
                }
                aboutUsList.addAll(it.data?.list!!)

                successEvent.value = Event("get_about_us_success")
            }
        })
    }

    fun initTabLayoutAndViewPager(
        tabLayout: TabLayout,
        manager: FragmentManager,
        viewPager: ViewPager
    ) {
        if (subjectTabs.isEmpty()) return
        for (i in 0 until subjectTabs.size) {
            val view = LayoutInflater.from(tabLayout.context)
                .inflate(R.layout.item_see_videos_tab, tabLayout, false)
            val newTab = tabLayout.newTab()
            newTab.customView = view
            tabLayout.addTab(newTab)
            // Only the first tab starts in the selected style, and later changes come from the
            // listener below.
            styleTab(view, i == 0, i)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { styleTab(it, false, tab.position) }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let { styleTab(it, true, tab.position) }
                // Moving the pager makes its listener select this tab again, which only triggers
                // onTabReselected, a no-op here, so the two listeners do not loop.
                tab?.let { viewPager.currentItem = it.position }
            }
        })
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state, and the others stay started.
        viewPager.adapter = object :
            FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return subjectTabs.size
            }

            override fun getItem(position: Int): Fragment {
                val hlyAboutUsFragment = HLYAboutUsFragment()
                val bundle = Bundle()
                if (aboutUsList.isNotEmpty() && aboutUsList.size >= position){
                    // The page's text reaches HLYAboutUsFragment under the arg_content key.
                    bundle.putString("arg_content", aboutUsList[position].content)
                }else{
                    L.warn("position > data's size ...")
                }
                hlyAboutUsFragment.arguments = bundle
                return hlyAboutUsFragment
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }
        })
    }

    fun styleTab(customView: View, isSelect: Boolean, position: Int) {
        // Positions beyond the loaded titles are ignored, so such a tab keeps its inflated layout
        // unchanged.
        if (position >= subjectTabs.size) return
        val tabName = customView.findViewById<TextView>(R.id.tabName)
        val indicator = customView.findViewById<View>(R.id.indicator)
        tabName.text = subjectTabs[position].name
        if (isSelect) {
            tabName.setTextColor(ContextCompat.getColor(customView.context, R.color.color_8A61FF))
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            indicator.visibility = View.VISIBLE
        } else {
            tabName.setTextColor(ContextCompat.getColor(customView.context, R.color.color_9A9A9A))
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            indicator.visibility = View.GONE
        }
    }

}
