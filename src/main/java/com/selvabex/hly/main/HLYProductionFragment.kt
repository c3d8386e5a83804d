/*
 * Shows a horizontal strip of subject tabs above a ViewPager that holds one HLYPListFragment per
 * subject. initPage wires both widgets, then loads the subject list from the network in the
 * fragment's lifecycle scope. The tab adapter's items list is the single source of data: the pager
 * adapter reads its count and pages from it. Tapping a tab moves the pager, and swiping the pager
 * re-selects and scrolls the tab strip, so each widget drives the other. An optional subjectId
 * picks the tab that starts highlighted.
 */
package com.selvabex.hly.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.context.toast.ToastUtil
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import com.selvabex.huileya.R
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYProductionFragment : BaseFragment() {
    /**
     * Read only once, when the subject list arrives, so it has to be set before that request
     * completes; if it matches no subject id, nothing is preselected.
     */
    var subjectId: Int? = null
    /**
     * Jumps to the page without animation; if the fragment has no view at that moment, the safe
     * calls turn the click into a no-op.
     */
    private val mTabAdapter = PIAdapter { position ->
        this.view?.findViewById<ViewPager>(R.id.vp_content)
            ?.setCurrentItem(position, false)
    }

    @Suppress("deprecation")
    private val mPagerAdapter by lazy {
        object : FragmentStatePagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = mTabAdapter.items.size
            override fun getItem(position: Int): Fragment {
                // The cast holds because the tab items only ever come from the subject list passed
                // to setItems below.
                val data = mTabAdapter.items[position] as HLYSubjectEntity
                return HLYPListFragment().apply {
                    subjectId = data.id
                }
            }
        }
    }
    override fun initPage() {
        setupFragmentToolbar(
            this,
            bgRes = R.color.white,
            titleColor = R.color.color_222222
        )
        val rvTabs = this.requireView().findViewById<RecyclerView>(R.id.rv_tabs)
        rvTabs.layoutManager = LinearLayoutManager(rvTabs.context, RecyclerView.HORIZONTAL, false)
        rvTabs.adapter = mTabAdapter
        val vpContent = this.requireView().findViewById<ViewPager>(R.id.vp_content)
        // Keeps one page on each side of the current one alive.
        vpContent.offscreenPageLimit = 1
        vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab strip in step with swipes, both by highlighting the tab and by
            // scrolling the strip to it.
            override fun onPageSelected(position: Int) {
                mTabAdapter.selectIndex(position)
                val rvTabs = this@HLYProductionFragment.requireView()
                    .findViewById<RecyclerView>(R.id.rv_tabs)
                smoothScrollToPositionSafely(position, rvTabs)
            }

        })
        vpContent.adapter = mPagerAdapter
        // The request runs on the IO dispatcher, while the result is handled on Main, where the
        // adapters and toast may be touched.
        lifecycleScope.launch(Dispatchers.Main) {
            val response = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.Instance.hlyApi.hlySubjectList()
            }
            val data = response.data?.list
            // An error status, a missing list and an empty list all lead to the toast, and both
            // adapters then stay empty.
            if (response.netStatus == NetStatus.NORMAL && data?.isNotEmpty() == true) {
                mTabAdapter.setItems(data)
                // Must follow setItems, because getCount reads mTabAdapter.items.
                mPagerAdapter.notifyDataSetChanged()
                // Preselect the tab of the given subject
                subjectId?.let {
                    // For example, with subject ids [3, 7, 9] and subjectId 7, the match is found
                    // at index 1 and the second tab is highlighted.
                    val value = data.firstOrNull { value -> value.id == it }
                    if (value != null) {
                        mTabAdapter.selectIndex(data.indexOf(value))
                    }
                }
            } else {
                ToastUtil.show(response.msg)
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.needImmersion = true
        mViewConfig.useDarkStatusTextColor = true
        mViewConfig.layoutId = R.layout.f_hly_production
        mViewConfig.pageName = getString2(R.string.watch_production)
    }

    override fun getModuleName(): String = "HLY"
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
