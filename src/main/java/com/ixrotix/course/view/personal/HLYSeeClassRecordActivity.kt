/*
 * Shows a three-page list of records in which a tab strip and a ViewPager stay in step, and each
 * page is a list fragment given a time-range status. An activity-scoped SeeClassRecordViewModel is
 * shared with the pages and carries the filter switch and an event stream. The switch and the
 * delete dialog act through that view model, and the pages reload when it reports a change.
 * initViewModel gets the view model before it builds the tabs and pager, because their listeners
 * and fragments read it.
 */
package com.ixrotix.course.view.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.ui.util.applyStatusBarPadding
import app.ui.util.getResColor
import app.ui.util.getString2
import com.google.android.material.tabs.TabLayout
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.livedata.Event
import com.ixrotix.business.dialog.showTwoButtonDialog
import com.ixrotix.course.viewmodel.SeeClassRecordViewModel
import kotlinx.android.synthetic.main.activity_see_class_record.*

class HLYSeeClassRecordActivity : BaseActivity() {
    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.activity_see_class_record
            isUseBinding = true
            isUseDarkStatusTextColor = true
        }
    }

    lateinit var viewModel: SeeClassRecordViewModel
    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        viewModel = getActivityViewModel(SeeClassRecordViewModel::class.java)
        viewModel.registerLoading(this, mViewDisplay)
        // Binds the view model to the layout's data binding variable
        mBinding.setVariable(15, viewModel)
        initTabs()
        initViewPager()
        tb.applyStatusBarPadding()
        // The flag is set before notifyFilterChanged so that any page reloading on the resulting
        // event reads the new value through getFilterEnabledCode.
        cbSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterEnabled.set(isChecked)
            viewModel.notifyFilterChanged()
        }

        // The activity takes events with getContentIfNotHandled, so it acts on each one only once.
        viewModel.events.observe(this, Observer<Event<String>> { event ->
            val content = event.getContentIfNotHandled() ?: return@Observer
            when (content) {
                "finish_activity" -> {
                    finish()
                }
                "delete_record" -> {
                    // Deletion runs only after the user confirms, and the pages reload when the
                    // view model later reports "delete_record_success".
                    showTwoButtonDialog(
                        this,
                        getString2(R.string.delete_see_class_record_tip),
                        getString2(R.string.cancel),
                        getString2(R.string.sure)
                    ) {
                        viewModel.requestDeleteRecord()
                    }.show()
                }
            }
        })
    }

    // The order matches the pager: indexes 0, 1 and 2 map to "day", "week" and "other" in getItem,
    // and the array size sets the page count.
    private val tabTitles = arrayOf("今天", "一周内", "更早")
    // The first tab is styled as selected by hand because the selection listener is only added
    // after all the tabs exist.
    private fun initTabs() {
        for (i in tabTitles.indices) {
            val tabCustomView = LayoutInflater.from(this)
                .inflate(R.layout.see_class_record_tab_custom_view, tabLayout, false)
            val tab = tabLayout.newTab()
            tab.customView = tabCustomView
            tabLayout.addTab(tab)
            bindTabView(tabCustomView, i == 0, i)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    bindTabView(it, true)
                }
                // Moving the pager fires onPageSelected, which selects this same tab again; that
                // call lands in the empty onTabReselected, so the two listeners do not loop.
                tab?.position?.let {
                    vpSeeClassRecord.currentItem = it
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    bindTabView(it, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    // title indexes tabTitles, and the default of -1 keeps the current text, so the selection
    // listener can restyle a tab without relabelling it. INVISIBLE keeps the indicator's space, so
    // the tab does not shift when it is deselected.
    private fun bindTabView(view: View, b: Boolean, title: Int = -1) {
        val tabName = view.findViewById<TextView>(R.id.tabName)
        val indicator = view.findViewById<View>(R.id.indicator)
        if (title != -1) {
            tabName.text = tabTitles[title]
        }

        if (b) {
            tabName.setTextColor(getResColor(R.color.text_color_333))
            indicator.visibility = View.VISIBLE
        } else {
            tabName.setTextColor(getResColor(R.color.color_9A9A9A))
            indicator.visibility = View.INVISIBLE
        }
    }

    private fun initViewPager() {
        // Only the visible page is resumed, and getItem builds a fresh fragment whenever the
        // adapter needs one.
        vpSeeClassRecord.adapter =
            object : FragmentStatePagerAdapter(
                supportFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {

                override fun getItem(position: Int): Fragment {
                    // For example, position 1 gives "week", which the fragment reads from its
                    // "status" argument and uses as its list filter.
                    val status = when (position) {
                        0 -> "day"
                        1 -> "week"
                        2 -> "other"
                        else -> ""
                    }
                    return HLYSeeClassRecordListFragment::class.java.newInstance().apply {
                        arguments = Bundle().apply {
                            putString("status", status)
                        }
                    }
                }

                override fun getCount(): Int {
                    return tabTitles.size
                }
            }

        // A swipe selects the matching tab, and that tab's listener then restyles the tab views.
        vpSeeClassRecord.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }
        })
    }

    override fun getModuleName(): String {
        return "APP"
    }
}
