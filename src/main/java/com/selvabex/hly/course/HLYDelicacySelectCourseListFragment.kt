/*
 * Hosts a horizontal tab strip of subjects above a ViewPager with one HLYDSCListFragment page per
 * subject. initPage wires both views, then fetches the subjects in a coroutine. On success, one
 * list drives both adapters, because the pager counts and builds its pages from tabAdapter.items.
 * Tapping a tab jumps to its page without animation. Changing the page marks the tab selected and
 * scrolls it into view. selectedId, if set before the load finishes, picks the tab to mark.
 */
package com.selvabex.hly.course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.context.toast.showToast
import app.ui.util.setupFragmentToolbar
import app.ui.util.stringOfId
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.selvabex.hly.main.PIAdapter
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.HLYSubjectEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYDelicacySelectCourseListFragment  : BaseFragment() {
    var selectedId:Int?=null
    /**
     * Receives the tapped tab index. The pager is looked up from view on each tap because this
     * adapter is built with the fragment, before any view exists.
     */
    private val tabAdapter = PIAdapter {
        val vpContent = view?.findViewById<ViewPager>(IdRes2.vp_content)
        vpContent?.setCurrentItem(it, false)
    }

    /**
     * Being lazy, it first touches childFragmentManager in initPage, after the fragment is
     * attached.
     */
    private val pagerAdapter by lazy {
        object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return tabAdapter.items.size
            }

            override fun getItem(position: Int): Fragment {
                // Every tab item is cast to HLYSubjectEntity, and its id becomes the new page's
                // subjectId.
                val hlySubjectEntity = tabAdapter.items[position] as HLYSubjectEntity
                return HLYDSCListFragment().also {
                    it.subjectId=hlySubjectEntity.id
                }
            }
        }
    }

    override fun initPage() {
        setupFragmentToolbar(this, bgRes = ColorRes2.white, titleColor = ColorRes2.color_222222)
        val rvTabs = requireView().findViewById<RecyclerView>(IdRes2.rv_tabs)
        rvTabs.layoutManager = LinearLayoutManager(rvTabs.context, LinearLayoutManager.HORIZONTAL, false)
        rvTabs.adapter = tabAdapter

        val vpContent = requireView().findViewById<ViewPager>(IdRes2.vp_content)
        vpContent.offscreenPageLimit = 1
        vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                tabAdapter.selectIndex(position)
                smoothScrollToPositionSafely(position, requireView().findViewById(IdRes2.rv_tabs))
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        vpContent.adapter = pagerAdapter

        lifecycleScope.launch(Dispatchers.Main) {
            val result = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.hlyApi.hlySubjectList()
            }
            val data = result.data?.list
            // A non-normal status, or a null or empty list, shows the result message as a toast
            // and leaves the tabs and pages untouched.
            if (result.netStatus == NetStatus.NORMAL && !data.isNullOrEmpty()) {
                tabAdapter.setItems(data)
                // The pager has to be notified after the tab items change, because its count reads
                // tabAdapter.items.
                pagerAdapter.notifyDataSetChanged()
                selectedId?.let { selected ->
                    //有选中
                    val vo = data.firstOrNull { it?.id==selected }
                    vo?.let {
                        tabAdapter.selectIndex(data.indexOf(vo))
                    }
                }
            } else {
                result.msg.showToast()
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.needImmersion = true
        mViewConfig.setUseDarkStatusTextColor(true)
        // This layout must hold rv_tabs and vp_content, which initPage finds through requireView.
        mViewConfig.layoutId = LayoutRes.f_hly_delicacy_course_list
        mViewConfig.pageName = StringIds.high_quality_courses.stringOfId
    }

    override fun getModuleName(): String {
        return "HLY"
    }
}
