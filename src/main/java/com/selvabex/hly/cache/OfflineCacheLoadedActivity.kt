/*
 * Shows downloaded offline-cache courses as a horizontal course strip above a vertical chapter
 * list, and lets the user select and delete cached videos. Course entities arrive through the view
 * model's courses LiveData and are appended to the shared nodes list. The course adapter's
 * selectedPosition indexes that list to find the current course and its last-level videos.
 * View-model events and "node_select_change" bus events flip selection flags on those nodes, ask
 * the view model to recount, and refresh the chapter list. A click on a course only scrolls the
 * strip; the scroll listener's callback is what changes the selected course and swaps the chapter
 * list.
 */
package com.selvabex.hly.cache

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppHolder
import app.context.toast.ToastUtil
import app.ui.util.getStatusBarHeight
import app.ui.util.getString2
import app.ui.util.intOrZero
import com.selvabex.huileya.BR
import app.drawable.DownloadSelectTreeUtils
import app.drawable.PlayNavigator
import com.selvabex.huileya.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.cache.adapter.LoadedChapterListAdapter
import com.selvabex.hly.cache.adapter.OfflineCacheCourseListAdapter
import com.selvabex.hly.cache.listener.OfflineCacheCourseScrollerListener
import com.selvabex.hly.viewmodel.OfflineCacheLoadedViewModel
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.data.resp.SelectBaseExpandNode
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity
import kotlinx.android.synthetic.main.activity_offline_cache_loaded.*

class OfflineCacheLoadedActivity : BaseActivity() {
    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.activity_offline_cache_loaded
        mViewConfig.pageName = getString2(R.string.my_cache)
        mViewConfig.useDarkStatusTextColor = true
        mViewConfig.useBinding = true
    }

    private lateinit var mViewModel: OfflineCacheLoadedViewModel
    // Both ids are public and nullable and are passed unchanged to mViewModel.init, so they must
    // be assigned before initViewModel runs or null reaches the view model.
    var courseId: Int? = null
    var chapterId: Int? = null
    private var courseAdapter: OfflineCacheCourseListAdapter? = null
    private var scrollerListener: OfflineCacheCourseScrollerListener? = null

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        mViewModel = getActivityViewModel(OfflineCacheLoadedViewModel::class.java)
        mViewModel.splitCourseTitle()
        mBinding.setVariable(BR.viewModel, mViewModel)
        // Top padding equal to the status-bar height keeps the bound layout below the status bar.
        mBinding.root.setPadding(0, getStatusBarHeight(this), 0, 0)
        mViewModel.init(courseId, chapterId, true)
        val excellentCourseList = mViewModel.getExcellentCourseList()
        mViewModel.events.observe(this, EventObserver())
        mViewModel.courses.observe(this, CourseObserver())
        // The condition selectAll != true is met for both false and null. In that case, the course
        // whose id equals t.id has its child nodes cleaned. Every event then recounts the
        // selection, refreshes the select-all flag and count from the current course, and redraws
        // the chapter list.
        LiveEventBus.get(
            "node_select_change",
            OfflineCacheNodeEventEntity::class.java
        )
            .observe(this, object : Observer<OfflineCacheNodeEventEntity> {
                override fun onChanged(t: OfflineCacheNodeEventEntity) {
                    if (t.selectAll != true) {
                        mViewModel.courses.value?.forEach {
                            if (it.id == t.id) {
                                mViewModel.cleanChildNodes(it)
                            }
                        }
                    }
                    mViewModel.calculateSelectCount(true)
                    updateSelectionState()
                    rvChapter.adapter?.notifyDataSetChanged()

                }

            })
    }

    private fun updateSelectionState() {
        // Does nothing until CourseObserver has created the course adapter.
        val selectedPosition = courseAdapter?.selectedPosition ?: return
        val videos =
            (nodes[selectedPosition] as? SelectBaseExpandNode)?.let {
                DownloadSelectTreeUtils.getAllLastLevelVideos(it)
            }
        val selected = videos?.filter {
            it.select
        }?.size ?: 0
        // The count is the number of selected last-level videos; selectAll is true only when all
        // are selected, e.g. 3 of 5 gives false and 3. If the node is not a SelectBaseExpandNode,
        // videos is null, so 0 == null sets false.
        mViewModel.selectAll.set(selected == videos?.size)
        mViewModel.selectedLiveCount.set(selected)
    }


    private inner class EventObserver : Observer<Event<String>> {
        override fun onChanged(t: Event<String>) {
            // Any content string not matched below, including null, falls through and changes
            // nothing.
            when (t.getContentIfNotHandled()) {
                "select_all" -> {
                    //有多层级，需要将该课程下的所有视频选中
                    val adapter = courseAdapter
                    if (adapter != null) {
                        val selectedPosition = adapter.selectedPosition
                        // Toggles from the current flag. If it was false and the course has 4
                        // videos, all 4 are set to select true, the flag becomes true and the
                        // count 4. From true, all are cleared and the count becomes 0.
                        val selectAll = mViewModel.selectAll.get()
                        val videos =
                            (nodes[selectedPosition] as? SelectBaseExpandNode)?.let {
                                DownloadSelectTreeUtils.getAllLastLevelVideos(it)
                            }
                        videos?.forEach {
                            it.select = !selectAll
                        }
                        mViewModel.selectAll.set(!selectAll)
                        if (mViewModel.selectAll.get()) {
                            mViewModel.selectedLiveCount.set(videos?.size.intOrZero())
                        } else {
                            mViewModel.selectedLiveCount.set(0)
                        }
                        //拿到当前选中课程后刷新下面的展开列表的选中状态
                        mViewModel.cleanChildNodes(adapter.getSelectedCourse())
                    }
                    // Runs even when the course adapter is not yet set, so the total is recounted
                    // in every case.
                    mViewModel.calculateSelectCount(true)
                    rvChapter.adapter?.notifyDataSetChanged()
                }

                "delete_success" -> {
                    // The selected node, its index and the list size are captured before removal
                    // so the course can be found again. With 5 courses before and 3 after,
                    // removeSize is 2.
                    val adapter = courseAdapter ?: return
                    val selectedItem = nodes[adapter.selectedPosition]
                    val originSelectedPosition = adapter.selectedPosition
                    val beforeSize = nodes.size
                    DownloadSelectTreeUtils.removeSelectedItems(nodes)
                    val removeSize = beforeSize - nodes.size
                    // After removal, each remaining course marks the first child of every chapter
                    // as lastVideoInCourse and recomputes which first child shows a corner.
                    nodes.forEach {
                        (it as? SelectBaseExpandNode)?.apply {
                            (this as? OfflineCacheCourseEntity)?.chapters?.forEach {
                                val videoNode =
                                    it.childNode?.firstOrNull() as? VideoSelectBaseExpandNode
                                videoNode?.lastVideoInCourse = true
                            }
                            DownloadSelectTreeUtils.setFirstChildShowCorner(this)

                        }
                    }
                    // With no course left, the page shows a toast and closes; the return keeps the
                    // code below from indexing an empty list.
                    if (nodes.isEmpty()) {
                        ToastUtil.show("所有视频被删除")
                        finish()
                        return
                    }
                    //恢复状态
                    mViewModel.calculateSelectCount(true)
                    mViewModel.selectedLiveCount.set(0)
                    mViewModel.selectAll.set(false)
                    //更新课程列表以及当前选中课程对应的章节列表
                    if (removeSize != 0) {
                        if (nodes.contains(selectedItem)) {
                            val newSelectPosition = nodes.indexOf(selectedItem)
                            adapter.selectedPosition = newSelectPosition
                            // Any pending delayed scroll is cancelled first so only the latest one
                            // runs. The 100 ms post runs the scroll on a later main-loop pass. If
                            // the course moved from 4 to 2, offset is 2: the strip scrolls to 2
                            // and the listener shifts its tracked offset by 2.
                            scrollHandler.removeCallbacksAndMessages(null)
                            scrollHandler.postDelayed({
                                L.f("==============>$originSelectedPosition  == $newSelectPosition")
                                val offset = originSelectedPosition - newSelectPosition
                                if (offset != 0) {
                                    rvCourse.scrollToPosition(newSelectPosition)
                                    scrollerListener?.updateOffset(offset)
                                }
                            }, 100)
                        } else {
                            // The selected course was removed, so selection falls back to the
                            // first course and the listener is reset after the same delay.
                            rvCourse.scrollToPosition(0)
                            adapter.selectedPosition = 0
                            scrollHandler.removeCallbacksAndMessages(null)
                            scrollHandler.postDelayed({
                                scrollerListener?.reset()
                            }, 100)
                        }
                    }
                    // The chapter list is reloaded from the selected course whether or not any
                    // course was removed.
                    rvChapter.adapter?.run {
                        (this as? LoadedChapterListAdapter)?.setList(adapter.getSelectedChapters())
                    }
                }

                "change_edit_status" -> {
                    rvChapter.adapter?.run {
                        (this as? LoadedChapterListAdapter)?.let { chapterAdapter ->
                            nodes.forEach {
                                (it as? SelectBaseExpandNode)?.apply {
                                    // Every course's tree is set to the opposite of the edit mode
                                    // read here, then the chapter adapter takes the edit mode
                                    // itself. If the chapter adapter is missing or of another
                                    // type, nothing changes.
                                    DownloadSelectTreeUtils.setSelectRecursively(
                                        this,
                                        !mViewModel.editMode.get()
                                    )
                                }
                            }
                            chapterAdapter.selectMode = mViewModel.editMode.get()
                        }
                    }
                }

                "show_loading_dialog" -> {
                    mViewDisplay.showLoadingDialog()
                }

                "dismiss_loading_dialog" -> {
                    mViewDisplay.dismissLoadingDialog()
                }

                "close_activity" -> {
                    finish()
                }
            }

        }
    }

    override fun onDestroy() {
        // Clearing both handlers before destruction stops delayed scroll and listener callbacks
        // from touching views afterwards.
        mainHandler.removeCallbacksAndMessages(null)
        scrollHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private inner class CourseObserver : Observer<MutableList<OfflineCacheCourseEntity>> {
        override fun onChanged(courses: MutableList<OfflineCacheCourseEntity>) {
            // An empty emission is ignored. Each other emission appends its courses to nodes and
            // rebuilds both adapters.
            if (courses.isEmpty()) return
            courses.run {
                forEach {
                    // loadedVideos holds the count of last-level videos under the course.
                    it.loadedVideos = DownloadSelectTreeUtils.getAllLastLevelVideos(it).size
                    nodes.add(it)
                }
            }

            rvCourse?.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                // The course adapter gets the same entity instances that were appended to nodes,
                // so a selectedPosition read from it indexes nodes.
                courseAdapter = OfflineCacheCourseListAdapter(courses, true).apply {
                    setOnItemClickListener { _, _, position ->
                        selectCourseItem(position, true)
                    }
                }
                it.adapter = courseAdapter
                // The listener receives the per-item width and spacing plus mainHandler. Its
                // callback passes isFromClickEvent false, which is the path that commits a
                // selection.
                scrollerListener = OfflineCacheCourseScrollerListener(courseItemWidth, itemSpacing, mainHandler)
                {
                    pos ->
                    selectCourseItem(pos, false)
                }
                scrollerListener?.apply {
                    it.addOnScrollListener(this)
                }
            }
            rvChapter.let {
                it.layoutManager = LinearLayoutManager(it.context)
                // courses[0] exists because empty lists returned earlier; a course without
                // chapters starts with an empty list. Only clicks on video nodes open the player,
                // using the view model's course type and live course id.
                it.adapter = LoadedChapterListAdapter(
                    courses[0].chapters ?: mutableListOf(),
                    itemClickListener = { item ->
                        if (item is VideoSelectBaseExpandNode) {
                            PlayNavigator.openVideo(this@OfflineCacheLoadedActivity, item, mViewModel.courseType, mViewModel.liveCourseId
                            )
                        }
                    })
            }
        }
    }

    // Course nodes shared by the selection, deletion and edit-mode handlers; deletion mutates it
    // in place.
    private val nodes = mutableListOf<BaseNode>()

    // One scroll step is courseItemWidth + itemSpacing pixels, the distance between neighbouring
    // course items.
    private val courseItemWidth = AppHolder.instance.app.resources.getDimension(R.dimen.dimen_206_dp).toInt()
    private val itemSpacing = AppHolder.instance.app.resources.getDimension(R.dimen.dimen_12_dp).toInt()
    // mainHandler is shared with the scroll listener, while scrollHandler carries only the
    // post-delete scrolls. This way, clearing one handler does not cancel the other's callbacks.
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scrollHandler = Handler(Looper.getMainLooper())


    // A click on a different course scrolls one step (courseItemWidth + itemSpacing) for each
    // position between the selected and clicked course. The selection changes when the scroll listener reports a position with
    // isFromClickEvent false.
    private fun selectCourseItem(pos: Int, isFromClickEvent: Boolean) {
        val adapter = rvCourse.adapter ?: return
        (adapter as? OfflineCacheCourseListAdapter)?.run {
            // Choosing the course that is already selected does nothing in either mode.
            if (pos != this.selectedPosition)
            {
                // With course 1 selected and course 3 clicked, the strip scrolls by 2 steps and
                // the selection is left unchanged here.
                if (isFromClickEvent) {
                    //选中课程
                    rvCourse.smoothScrollBy((pos - this.selectedPosition) * (courseItemWidth + itemSpacing), 0)
                } else {
                    //更新选中位置
                    this.selectedPosition = pos
                    // The chapters are read after selectedPosition is updated, so they belong to
                    // the newly selected course.
                    val chapters = this.getSelectedChapters()
                    //更新对应章节列表状态
                    rvChapter.adapter?.run {
                        (this as? LoadedChapterListAdapter)?.setList(chapters)
                    }
                }
            }
        }
    }

    override fun getModuleName(): String {
        return "HLY"
    }

}
