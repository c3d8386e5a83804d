/*
 * Drives an offline-cache screen with a horizontal course carousel above a vertical chapter list,
 * both fed by OfflineCacheViewModel. initPage sets up the toolbar, whose right title shows the
 * current download entity count. initViewModel binds the view model and starts loading. It then
 * observes the view model's one-shot string events, its course list, and two LiveEventBus channels
 * for node selection and download completion. Clicking a course only scrolls the carousel; the
 * scroll listener's callback is what commits a selection and swaps the chapter list.
 */
package com.selvabex.hly.cache

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppHolder
import app.ui.util.formatString
import app.ui.util.getStringByResId
import app.ui.util.setupActivityToolbar
import app.router.PageRouter
import app.session.UserCache
import app.rtc.audio.Analytics
import com.selvabex.huileya.BR
import com.selvabex.huileya.R.color as ColorRes
import com.selvabex.huileya.R.dimen as DimenRes
import app.drawable.DownloadSelectTreeUtils
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import app.drawable.StringIds
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.cache.adapter.OfflineCacheChapterListAdapter
import com.selvabex.hly.cache.adapter.OfflineCacheCourseListAdapter
import com.selvabex.hly.cache.listener.OfflineCacheCourseScrollerListener
import com.selvabex.hly.viewmodel.OfflineCacheViewModel
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.data.resp.SelectBaseExpandNode
import com.ixrotix.business.dialog.showChangeDefinitionDialog
import com.ixrotix.business.dialog.showOfflineCacheUseDialog
import com.ixrotix.business.download.AliDownloadUtils

class OfflineCacheActivity : BaseActivity() {

    /**
     * Every non-empty course emission is appended here and the list is never cleared, so nodes
     * from earlier emissions stay. The "go_to_download_activity" event walks this list to mark
     * selected videos as loaded.
     */
    private val courseNodes: MutableList<BaseNode> = mutableListOf()
    private lateinit var mViewModel: OfflineCacheViewModel
    /**
     * Main-looper handler shared with the course scroll listener; onDestroy drops its pending
     * callbacks so none run against a destroyed activity.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Item width plus itemSpacing is the carousel stride in pixels, used to turn an index
     * difference into a scroll distance.
     */
    private val courseItemWidth = AppHolder.instance.app.resources.getDimension(DimenRes.dimen_206_dp).toInt()
    private val itemSpacing =  AppHolder.instance.app.resources.getDimension(DimenRes.dimen_12_dp).toInt()
    override fun getModuleName() = "HLY"

    /**
     * Passed to mViewModel.init in initViewModel, so these must be set before that call or they
     * stay null.
     */
    var courseId: Int? = null
    var chapterId: Int? = null

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        // The right title opens the "cache_video" page with arg_index 1 and then finishes this
        // screen.
        setupActivityToolbar(this, titleColor = ColorRes.color_222222, bgRes = ColorRes.white, rightTitleVisible = true,
            rightTitleColor = ColorRes.text_color_333,
            rightClick = {
                val card = PageRouter.createCard(this@OfflineCacheActivity, "cache_video")
                card.withInt("arg_index", 1)
                card.start()
                finish()
            })
        refreshTitle()
        Analytics.onEvent("downloaddetail_view")
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = LayoutRes.activity_offline_cache
            pageName = getStringByResId(StringIds.offline_cache)
            useDarkStatusTextColor = true
            useBinding = true
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        mViewModel = getActivityViewModel(OfflineCacheViewModel::class.java)
        // Seeded from the stored cache definition before binding, so the layout shows it on first
        // draw.
        mViewModel.definitionText.set(UserCache.getCacheDefinition().definitionText)
        mBinding.setVariable(BR.viewModel, mViewModel)

        // The course list is requested before its observer is attached; LiveData still hands the
        // latest value to the observer once it becomes active.
        mViewModel.splitCourseTitle()
        mViewModel.init(courseId, chapterId)
        mViewModel.getExcellentCourseList()

        mViewModel.events.observe(this, Observer<Event<String>> { event ->
            val content = event.getContentIfNotHandled() ?: return@Observer
            when (content) {
                "go_to_download_activity" -> {
                    // For each expandable course node, every leaf video that is selected but not
                    // yet loaded is flagged as loaded. The chapter list is redrawn after each such
                    // node.
                    courseNodes.forEach {
                        if (it is SelectBaseExpandNode) {
                            DownloadSelectTreeUtils.getAllLastLevelVideos(it).forEach {
                                if (it.select && it.loaded.not()) {
                                    it.loaded = true
                                }
                            }
                            findViewById<RecyclerView>(IdRes.rvChapter).adapter?.notifyDataSetChanged()
                        }
                    }
                    refreshTitle()
                    // Clears the selection counter once the chosen videos have been handed to the
                    // download path.
                    mViewModel.selectCount.set(0)
                    Analytics.onEvent("downloaddetail_downloadmore_click")
                }
                "dismiss_loading_dialog" -> {
                    mViewDisplay.dismissLoadingDialog()
                }
                "show_change_definition_dialog" -> {
                    Analytics.onEvent("downloaddetail_sharpness_click")
                    // The returned label is matched against the localized definition names only to
                    // choose an analytics event. A label that matches none logs nothing but is
                    // still applied through selectDefinition.
                    showChangeDefinitionDialog(this) { text ->
                        if (text == getStringByResId(StringIds.original_painting)) {
                            Analytics.onEvent("downloaddetail_sharpnessOD_click")
                        } else if (text == getStringByResId(StringIds.super_definition)) {
                            Analytics.onEvent("downloaddetail_sharpnessUHD_click")
                        } else if (text == getStringByResId(StringIds.high_definition)) {
                            Analytics.onEvent("downloaddetail_sharpnessHD_click")
                        } else if (text == getStringByResId(StringIds.standard_definition)) {
                            Analytics.onEvent("downloaddetail_sharpnessSD_click")
                        } else if (text == getStringByResId(StringIds.fluency_definition)) {
                            Analytics.onEvent("downloaddetail_sharpnessLD_click")
                        }
                        mViewModel.selectDefinition(text)
                    }.show()
                }
                "show_loading_dialog" -> {
                    mViewDisplay.showLoadingDialog()
                }
                "show_use_operator_net_dialog" -> {
                    // Both buttons clear askForMobileData and refresh the download count. The
                    // right button resumes downloads and the left one pauses them.
                    showOfflineCacheUseDialog(
                        this,
                        "正在使用运营商流量，是否确定下载视频",
                        rightCallback = {
                            AliDownloadUtils.setPaused(false)
                            mViewModel.askForMobileData = false
                            mViewModel.resetDownloadCount()
                        },
                        leftCallback = {
                            AliDownloadUtils.setPaused(true)
                            mViewModel.askForMobileData = false
                            mViewModel.resetDownloadCount()
                        }
                    ).show()
                }
                else -> {

                }
            }
        })

        mViewModel.courses.observe(this) { courses ->
            if (courses.isEmpty()) return@observe
            courses.forEach {
                courseNodes.add(it)
            }
            findViewById<RecyclerView>(IdRes.rvCourse).apply {
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                val courseListAdapter = OfflineCacheCourseListAdapter(courses).apply {
                    setOnItemClickListener { _, _, position ->
                        updateCourseSelection(position, true)
                    }
                }
                adapter = courseListAdapter
                // The listener reports centered indexes with isClick false, and that path is the
                // one that actually changes the selected course.
                addOnScrollListener(
                    OfflineCacheCourseScrollerListener(
                        courseItemWidth,
                        itemSpacing,
                        handler,
                        callback = { index ->
                            updateCourseSelection(index, false)
                        }
                    )
                )
            }

            findViewById<RecyclerView>(IdRes.rvChapter).apply {
                layoutManager = LinearLayoutManager(context)
                // The chapter list starts with the first course's chapters; null chapters become
                // an empty list.
                val chapters = courses[0].chapters ?: mutableListOf()
                val list = OfflineCacheChapterListAdapter(chapters)
                adapter = list
            }
            refreshTitle()
            // Recomputes the download count once the course data is on screen.
            mViewModel.resetDownloadCount()
        }

        LiveEventBus
            .get("node_select_change", OfflineCacheNodeEventEntity::class.java)
            .observe(this) {
                // A null selectAll counts as not true. In that case the child nodes of the course
                // whose id matches are cleared. Either way the count is recalculated and the
                // chapter list redrawn.
                if (it.selectAll != true) {
                    mViewModel.courses.value?.forEach { course ->
                        if (course.id == it.id) {
                            // 清除孩子节点
                            mViewModel.cleanChildNodes(course)
                        }
                    }
                }
                mViewModel.calculateSelectCount()
                findViewById<RecyclerView>(IdRes.rvChapter).adapter?.notifyDataSetChanged()
            }
        //下载完成更新UI
        LiveEventBus.get("download_complete_event", Boolean::class.java).observe(this) {
            // Only a true payload refreshes the title count and the download count.
            if (it) {
                refreshTitle()
                mViewModel.resetDownloadCount()
            }
        }
    }

    private fun updateCourseSelection(index: Int, isClick: Boolean) {
        val recyclerView = findViewById<RecyclerView>(IdRes.rvCourse)
        // Returns quietly if the course adapter does not exist yet, which is the case before the
        // first non-empty course list arrives.
        val adapter = recyclerView.adapter as? OfflineCacheCourseListAdapter ?: return
        // Re-selecting the current course would scroll by zero and reload the same chapters, so it
        // is skipped.
        if (index == adapter.selectedPosition) return
        // A click does not select directly: it scrolls by the item width plus spacing for each
        // position between the current and clicked course, and the selection changes only when
        // the scroll listener reports a centered item through onCenteredItem.
        if (isClick) {
            // Example: with position 1 selected and position 3 clicked, the carousel scrolls 2 ×
            // (width + spacing) pixels to the right. A click to the left gives a negative
            // distance.
            findViewById<RecyclerView>(IdRes.rvCourse).smoothScrollBy((index - adapter.selectedPosition) * (courseItemWidth + itemSpacing),0)
        } else {
            // Commits the selection, then replaces the chapter list with the chapters of the newly
            // selected course.
            adapter.selectedPosition = index
            val newChapters = adapter.getSelectedChapters()
            val chapterAdapter = findViewById<RecyclerView>(IdRes.rvChapter).adapter as? OfflineCacheChapterListAdapter
            chapterAdapter?.setList(newChapters)
        }
    }

    override fun onDestroy() {
        // The back event is logged on every destroy, whatever caused it.
        Analytics.onEvent("downloaddetail_back_click")
        // Passing null removes all pending callbacks and messages posted to the handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun refreshTitle() {
        // Returns without change if the toolbar or its right title view is absent.
        val tb = findViewById<View>(IdRes.tb)?.findViewById<TextView>(IdRes.tb_right_title) ?: return
        // The title text is rebuilt from the live entity count each time. Size and typeface are
        // set on every refresh, overriding whatever the toolbar setup applied.
        AliDownloadUtils.getEntityCount().let {
            tb.text = formatString(StringIds.caching, it)
            tb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tb.typeface = Typeface.DEFAULT
        }
    }

}
