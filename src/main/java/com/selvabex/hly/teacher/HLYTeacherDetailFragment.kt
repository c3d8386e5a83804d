/*
 * Shows one teacher's detail page: a collapsing header with the teacher's name and image, and a
 * two-page ViewPager (introduction HTML, then the teacher's course list) driven by a horizontal
 * RecyclerView tab strip. The teacher field must be set before initPage runs, because the header,
 * both pages and the share action all read it, and a null teacher closes the activity. A tab click
 * moves the pager through the adapter callback. Every page change, swiped or clicked, comes back
 * through onPageSelected to update the highlighted tab and scroll it into view. An app bar offset
 * listener drives the toolbar alpha and the header elevation as the header collapses.
 */
package com.selvabex.hly.teacher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.extension.loadUrl
import com.ixrotix.business.buildTeacherShareTitle
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.dialog.shareDialog as showShareDialog

import app.drawable2.PageUrls
import app.rtc.audio.Analytics
import app.device.AppUtils
import app.context.toast.ToastUtil
import app.ui.util.applyStatusBarPadding
import app.ui.util.dpToPx
import app.ui.util.toResString
import com.selvabex.huileya.R
import app.course.list.ExtraPayload

import kotlin.math.abs

class HLYTeacherDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * Must be assigned before initPage: bindTeacher reads it once there, and pager pages and the
     * share action read it again when they are built or clicked.
     */
    var teacher: TeacherEntity? = null

    /**
     * Lazy, so the view lookup in the callback happens only on a tab click; jumping the pager
     * without animation fires onPageSelected, which re-syncs the tab highlight.
     */
    private val adapter by lazy {
        TeacherDetailTabAdapter { index ->
            val vpContent: ViewPager? = view?.findViewById(R.id.vp_content)
            vpContent?.setCurrentItem(index, false)
        }
    }

    override fun initPage() {
        Analytics.instance.trackEvent("teacherdetail_pageview")
        (activity as? BaseActivity)?.addBackPressHandler {
            Analytics.instance.trackEvent("teacherdetail_back_click")
            false
        }
        val clExpand: ConstraintLayout = requireView().findViewById(R.id.cl_expand)
        clExpand.applyStatusBarPadding()

        val toolBar: Toolbar = requireView().findViewById(R.id.tb)
        toolBar.applyStatusBarPadding()
        val ablContent: AppBarLayout = requireView().findViewById(R.id.abl_content)
        ablContent.addOnOffsetChangedListener(offsetListener)

        // Back and share each have one icon in the toolbar and one in the expanded header; the two
        // icons of a pair share one payload, so onClick treats them the same.
        val backPayload = ExtraPayload(0)
        requireView().findViewById<ImageView>(R.id.iv_back).apply {
            tag = backPayload
            setOnClickListener(this@HLYTeacherDetailFragment)
        }
        requireView().findViewById<ImageView>(R.id.iv_back_expand).apply {
            tag = backPayload
            setOnClickListener(this@HLYTeacherDetailFragment)
        }

        val sharePayload = ExtraPayload(1)
        requireView().findViewById<ImageView>(R.id.iv_share).apply {
            tag = sharePayload
            setOnClickListener(this@HLYTeacherDetailFragment)
        }
        requireView().findViewById<ImageView>(R.id.iv_share_expand).apply {
            tag = sharePayload
            setOnClickListener(this@HLYTeacherDetailFragment)
        }

        val vpContent: ViewPager = requireView().findViewById(R.id.vp_content)
        // With two pages and a limit of 1, the other page stays created while one is shown, and
        // only the visible one is resumed.
        vpContent.offscreenPageLimit = 1
        vpContent.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return 2
            }
            // Pages are built on demand from the current teacher: position 0 is the introduction
            // HTML, and any other position is the course list keyed by employee_id.
            override fun getItem(position: Int): Fragment {
                return when(position) {
                    0 -> {
                        HLYTeacherIntroduceFragment().apply {
                            html = teacher?.introduce
                        }
                    }
                    else -> {
                        HLYTeacherCourseListFragment().apply {
                            teacherId = teacher?.employee_id
                            removeFilterTag(teacher?.head_img)
                            applyFilterTag(teacher?.name)
                        }
                    }
                }
            }
        }
        vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Runs for both swipes and tab clicks; only arriving on page 1 logs the course event,
            // and the strip scrolls so the selected tab stays visible.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    Analytics.instance.trackEvent("teacherdetail_coursebutton_click")
                }
                adapter.selectTab(position)
                val rvTabs: RecyclerView = requireView().findViewById(R.id.rv_tabs)
                smoothScrollToPositionSafely(position, rvTabs)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        val rvTabs: RecyclerView = requireView().findViewById(R.id.rv_tabs)
        rvTabs.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvTabs.adapter = adapter
        bindTeacher(teacher)
    }

    /**
     * Fills the collapsed and expanded name views and loads art_img into the header image; with no
     * teacher it abandons the page entirely.
     */
    private fun bindTeacher(teacher: TeacherEntity?) {
        if (teacher == null) {
            ToastUtil.show(R.string.get_teacher_info_fail)
            AppUtils.finishActivity(activity)
            return
        }
        requireView().findViewById<TextView>(R.id.tv_teacher_name_expand).text = teacher.name
        requireView().findViewById<TextView>(R.id.tv_teacher_name).text = teacher.name
        val ivTeacher: ImageView = requireView().findViewById(R.id.iv_teacher_img)
        ivTeacher.loadUrl(teacher.art_img)
    }

    /**
     * Immersion with dark status text is why initPage pads both the expanded header and the
     * toolbar by the status bar height.
     */
    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.f_hly_teacher_detail)
        mViewConfig.setPageName(R.string.teacher_main_page.toResString())
        mViewConfig.setNeedImmersion(true)
        mViewConfig.setUseDarkStatusTextColor(true)
    }

    /**
     * Ignores clicks when there is no BaseActivity host or when the tag holds no ExtraPayload;
     * otherwise it branches on the payload's first value, 0 for the back icons and 1 for the share
     * icons.
     */
    override fun onClick(v: View?) {
        val baseActivity = activity as? BaseActivity
        if (baseActivity == null || v == null) {
            return
        }
        val payload = v.tag as? ExtraPayload ?: return
        when (payload.first) {
            0 -> {
                Analytics.instance.trackEvent("teacherdetail_back_click")
                AppUtils.finishActivity(activity)
            }

            1 -> {
                // A missing name, subject or label falls back to an empty string; the share URL
                // adds the teacher id, employee_id and a fixed source to the configured teacher
                // page URL.
                val title: String = buildTeacherShareTitle(teacher?.name ?: "", teacher?.subject_ip_name ?: "")
                val text = teacher?.label ?: ""
                val url = PageUrls.instance.teacherUrl + "?teacher_id=" + teacher?.id + "&employee_id=" + teacher?.employee_id + "&source=hly_h5"
                val img = teacher?.head_img
                val sd = showShareDialog(baseActivity, title, text, url, img, "teacher")
                sd.show()
            }
        }
    }

    // Fades the toolbar in and the top bar's shadow out over the second half of the collapse
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
        try {
            // Example: a totalScrollRange of 400 gives mid 200. An offset of -300 gives rate
            // (300-200)/200 = 0.5, so the toolbar alpha is 0.5 and the elevation is halved. At
            // -400 the toolbar is opaque with no shadow. Anywhere above -200 it stays hidden at
            // full elevation.
            val abs = abs(offset)
            val mid = (appBarLayout.totalScrollRange / 2.0f)
            if (abs >= mid) {
                val rate = (abs - mid) / mid
                requireView().findViewById<Toolbar>(R.id.tb).alpha = rate
                requireView().findViewById<FrameLayout>(R.id.fl_top).elevation = elevation * (1f - rate)
            } else {
                requireView().findViewById<Toolbar>(R.id.tb).alpha = 0f
                requireView().findViewById<FrameLayout>(R.id.fl_top).elevation = elevation.toFloat()
            }
        } catch (e: Exception) {

        }

    }

    override fun getModuleName(): String {
        return "HLY"
    }

    /**
     * Tab strip with two fixed titles and selectedIndex as its only state. A tab click changes the
     * index and notifies the fragment through the callback; selectTab, called by the pager,
     * changes it without calling back.
     */
    private class TeacherDetailTabAdapter(private val callback: (index: Int) -> Unit) : RecyclerView.Adapter<TeacherDetailTabHolder>() {

        // 0: 老师介绍
        // 1: 上课课程
        private var selectedIndex = 0

        private val tabs = mutableListOf<String>().apply {
            add(R.string.introduce.toResString())
            add(R.string.course.toResString())
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherDetailTabHolder {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_teacher_detail_tab, parent, false)
            return TeacherDetailTabHolder(root)
        }

        /**
         * Both branches set the color, size and background, so a recycled holder never keeps the
         * other tab's styling; the position is stored in the tag for clickListener.
         */
        override fun onBindViewHolder(holder: TeacherDetailTabHolder, position: Int) {
            val title = tabs[position]
            if (position == selectedIndex) {
                holder.titleView.apply {
                    setTextColor(0xFF222222.toInt())
                    textSize = 18F
                    setBackgroundResource(R.drawable.teacher_detail_tab_bg)
                }.let {
                    it.text = title
                }
            } else {
                holder.titleView.apply {
                    setTextColor(0xFFB5B5B5.toInt())
                    textSize = 16F
                    background = null
                }.let {
                    it.text = title
                }
            }
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(clickListener)
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * A click on the tab that is already selected does nothing. Otherwise the index is stored
         * before the callback runs, so the onPageSelected it triggers finds that tab already
         * selected.
         */
        private val clickListener = View.OnClickListener {
            val index = (it.tag as? Int) ?: return@OnClickListener
            if (selectedIndex == index) {
                return@OnClickListener
            }
            selectedIndex = index
            callback(index)
            notifyDataSetChanged()
        }

        /**
         * Out-of-range indices are ignored, so selectedIndex always points at an existing tab.
         */
        fun selectTab(index: Int) {
            if (tabs.size > index && index >= 0) {
                selectedIndex = index
                notifyDataSetChanged()
            }
        }

    }

    private class TeacherDetailTabHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.tv_tab)


    }

    companion object {

        /**
         * Computed once from 20 via dpToPx; this is the full header elevation, which the offset
         * listener scales toward 0.
         */
        private val elevation = 20.dpToPx

    }

}
