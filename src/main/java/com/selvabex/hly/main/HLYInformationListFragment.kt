/*
 * Shows a horizontal strip of subject tabs above a pager, and each page is an HLYIListFragment
 * filtered by one subject. The tab adapter's items feed both widgets: the pager takes its page
 * count and each page's subject from them. For that reason, setItems is followed by
 * notifyDataSetChanged. Tapping a tab moves the pager, and a page change marks the matching tab
 * and scrolls the strip to it. Subjects are fetched once in initPage, and a preset subjectId then
 * chooses which tab is marked.
 */
package com.selvabex.hly.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.context.toast.showToast
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.BaseListData
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.android.synthetic.main.f_hly_information.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYInformationListFragment : BaseFragment() {
    /**
     * 学科ID
     */
    var subjectId: Int? = null

    /**
     * A tab tap jumps the pager to that index without animation, and the safe call skips this when
     * the pager view is gone.
     */
    private val tabAdapter = PIAdapter {
        vp_content?.setCurrentItem(it, false)
    }

    /**
     * The adapter is created on first use in initPage, so childFragmentManager is not read while
     * the fragment object is being constructed.
     */
    private val pagerAdapter by lazy {
        object : FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                // Each tab item is cast to HLYSubjectEntity, and each page is a new
                // HLYIListFragment given that subject's id.
                val topic = tabAdapter.items[position] as HLYSubjectEntity
                return HLYIListFragment().also {
                    it.subjectId = topic.id
                }
            }

            override fun getCount(): Int {
                return tabAdapter.items.size
            }
        }
    }

    override fun getModuleName(): String = "HLY"

    override fun initPage() {
        setupFragmentToolbar(
            this,
            bgRes = ColorRes2.white,
            titleColor = ColorRes2.color_222222
        )
        rv_tabs.layoutManager =
            LinearLayoutManager(rv_tabs.context, RecyclerView.HORIZONTAL, false)
        rv_tabs.adapter = tabAdapter
        vp_content.offscreenPageLimit = 1//绑定要加载的页面数目的缓冲
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // This keeps the tab highlight and the strip's scroll position in step with swipes.
            override fun onPageSelected(position: Int) {
                tabAdapter.selectIndex(position)
                smoothScrollToPositionSafely(position, rv_tabs)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        vp_content.adapter = pagerAdapter
        // The request runs on the IO dispatcher and the result is handled on Main, inside the
        // fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main) {
            val result =
                getNetResultWithStatus<BaseListData<HLYSubjectEntity>?>(Dispatchers.IO) {
                    ApiManager.hlyApi.hlySubjectList()
                }
            val data = result.data?.list
            // Tabs are filled only when the status is NORMAL and the list is non-empty; otherwise
            // the result message is toasted and no tabs are added.
            if (result.netStatus == NetStatus.NORMAL && !data.isNullOrEmpty()) {
                tabAdapter.setItems(data)
                pagerAdapter.notifyDataSetChanged()
                // For example, subject ids [3, 7, 9] with subjectId 7 select tab index 1, while an
                // id that is not in the list selects nothing.
                subjectId?.let {
                    data.firstOrNull { topic -> topic.id == it }?.let { topic ->
                        tabAdapter.selectIndex(data.indexOf(topic))
                    }
                }
            } else {
                showToast(result.msg)
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            needImmersion = true
            useDarkStatusTextColor = true

            // This layout provides rv_tabs and vp_content, which initPage uses through the
            // synthetic view imports.
            layoutId = LayoutRes.f_hly_information
            pageName = getString2(StringIds.fresh_information)
        }
    }
}
