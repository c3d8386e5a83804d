/*
 * Loads one course with its teacher and shows it as a page with a header, a horizontal strip of
 * course tabs and a bottom list for the selected tab. The path is initPage → initUserCourseInfo →
 * loadCourseInfo, then bindHeader and initContent on success. initContent fills the tabs, either
 * from a second request or from the course itself. The tab adapter's selectTab calls back into
 * triggerBottomContentChange, which hands loading of the bottom list to BottomContentLoader. All
 * clicks come back to onClick, which routes by the view's tag (Int for tabs, CellTag for list
 * cells) or else by view id, while selectedCourse, courseWithTeacher, scrolling and
 * currentPosition hold the state shared between these steps.
 */
package com.selvabex.hly.course.after

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.router.PageRouter
import app.ui.util.applyStatusBarPadding
import app.ui.util.dpToPx
import app.ui.util.formatString
import app.ui.util.getScreenWidth
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.ui.util.loadDrawable
import app.device.TimeUtils
import app.context.toast.showTextToast
import app.context.toast.showToast
import app.drawable2.PageUrls
import app.rtc.audio.Analytics
import com.selvabex.huileya.R
import app.course.chapter.CellTag
import app.course.chapter.ChapterCell
import app.course.chapter.SubChapterCell
import app.course.chapter.VideoItemData
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.DefaultViewConfig
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.log.L
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.base.interf.ViewDisplay
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.core.ApiResult
import com.ixrotix.business.data.raw.GetUserCourseListEntity
import com.ixrotix.business.manager.ApiManager
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.ixrotix.business.bindTextWithViews
import com.ixrotix.business.buildOpenCourseShareTitle
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.UserCourseLiveEntity
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import com.ixrotix.business.dialog.showHomeworkDialog
import com.ixrotix.business.dialog.shareDialog as showShareDialog
import com.ixrotix.business.setRetryClickListener
import java.net.URLDecoder
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the click listener for its own header views, for every tab item and for the bottom-list
 * cells whose tags are CellTag, so one onClick serves the whole page.
 */
class HLYCourseListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Sent as the id to getCourseInfo and to the download pages; for video, live and sub-chapter
     * clicks it is forwarded only when courseType is 1, and 0 is sent otherwise.
     */
    var courseId: Int? = null
    /**
     * Picks the header label, whether download and end time show, and whether courseId is
     * forwarded as the unite course id (only when it is 1).
     */
    var courseType: Int? = null
    var subjectId: String? = null
    var stuCourseId: String? = null
    /**
     * Wraps the base class's error view and gives it a retry that reruns the whole load;
     * getErrorDisplay returns this same instance, so the base class and this page show and hide
     * one view.
     */
    private val errorView by lazy {
        super.getErrorDisplay().apply {
            setRetryClickListener { initUserCourseInfo() }
        }
    }

    override fun getModuleName(): String {
        return "HLY"
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // The missing parameters are only reported; loading still goes ahead with a null courseId.
        if (courseId == null && courseType == null) {
            reportMissingParams()
        }
        initUserCourseInfo()
    }


    override fun initViewConfig() {
        val viewConfig: DefaultViewConfig = mViewConfig
        viewConfig.setUseDarkStatusTextColor(true)
        viewConfig.setNeedImmersion(true)
        viewConfig.setLayoutId(R.layout.a_hly_after_course_list)
    }

    override fun getAnchorView(): View {
        return findViewById<FrameLayout>(R.id.fl_anchor)
    }

    override fun getErrorDisplay(): View {
        return errorView
    }

    var courseWithTeacher: CourseWithTeacherEntity? = null
    private var selectedCourse: CourseEntity? = null

    private fun initUserCourseInfo() {
        // The error view is hidden before each attempt, so a retry from it starts clean; the
        // loading dialog opened inside loadCourseInfo is dismissed here whatever the result.
        lifecycleScope.launch(Dispatchers.Main){
            errorView.isVisible=false
            val result=loadCourseInfo()
            dismissLoading()
            when(result){
                is ApiResult.Failure ->{
                    errorView.isVisible=true
                    showTextToast(result.errorMessage)
                }
                is ApiResult.Success ->{
                    // Success can carry null data; bindHeader then does nothing and initContent
                    // only wires up empty views.
                    val courseWithTeacher = result.data
                    this@HLYCourseListActivity.courseWithTeacher=courseWithTeacher
                    bindHeader(courseWithTeacher)
                    initContent(courseWithTeacher)
                }
            }
        }
    }

    /**
     * Shows the loading dialog and loads the course with its teacher. The caller dismisses the
     * dialog. Any status but NORMAL is a failure carrying the response message.
     */
    private suspend fun loadCourseInfo(): ApiResult<CourseWithTeacherEntity?> {
        showLoading()
        // The request runs on the IO dispatcher and execution resumes on Main; courseId may still
        // be null here when the page got no parameters.
        val resp = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.Instance.userCourseApi.getCourseInfo(courseId)
        }
        return if (resp.netStatus == NetStatus.NORMAL) ApiResult.Success(resp.data)
        else ApiResult.Failure(resp.msg)
    }

    /**
     * The courses of a unite course, shown as its tabs. Null when the request fails.
     */
    private suspend fun loadUniteCourseFillInfo(courseId: String?): GetUserCourseListEntity? {
        val resp = getNetResultWithStatus(Dispatchers.IO) {
            // A non-numeric or null id becomes null through toIntOrNull; resp.data is returned
            // whatever the net status, so the caller sees only the data or null.
            ApiManager.Instance.userCourseApi.getUserCourses(courseId?.toIntOrNull())
        }
        return resp.data
    }

    private fun reportMissingParams() {
        // The exception is built only to carry both values into the crash report and is never
        // thrown.
        CrashReport.postCatchedException(IllegalArgumentException("mCourseId = $courseId; mCourseType = $courseType;"))
        showTextToast("参数错误")
    }

    private fun bindHeader(courseWithTeacherEntity: CourseWithTeacherEntity?) {
        if (courseWithTeacherEntity == null) return
        val flShare = findViewById<ImageView>(R.id.iv_share)
        // The share click reads the entity back from this tag, so sharing only works after a
        // successful bind.
        flShare.tag = courseWithTeacherEntity

        val topLayout = findViewById<ConstraintLayout>(R.id.cl_top)
        applyStatusBarPadding(topLayout)

        val ivBack: ImageView = findViewById(R.id.iv_back)
        ivBack.setOnClickListener(this)
        val ivShare: ImageView = findViewById(R.id.iv_share)
        ivShare.setOnClickListener(this)
        val tvCourseLabel: TextView = findViewById(R.id.tv_course_label)
        // Both 1 and any other value, including null, give the unite course label; for example
        // courseType 7 or null shows unite_course.
        tvCourseLabel.text = when (courseType) {
            6 -> getString2(R.string.free)
            5 -> getString2(R.string.gift_course_2)
            4 -> getString2(R.string.chair_course)
            3 -> getString2(R.string.open_course)
            2 -> getString2(R.string.high_quality_courses)
            1 -> getString2(R.string.unite_course)
            else -> getString2(R.string.unite_course)
        }
        val tvLabel: TextView = findViewById(R.id.tv_label)
        tvLabel.text = courseWithTeacherEntity.info?.subject_ip_alias ?: ""
        val tvName: TextView = findViewById(R.id.tv_name)
        val name = courseWithTeacherEntity.info?.name ?: ""
        bindTextWithViews(
            tvName, name, 10.dpToPx(),
            findViewById(R.id.tv_course_label),
            findViewById(R.id.tv_label)
        )
        val isFinishSelect = courseWithTeacherEntity.info?.is_finish_select
        //离线缓存 下载
        val ivDownload: ImageView =
            findViewById(R.id.iv_to_download)
        //已完成选课才显示下载按钮，公开课、讲座课不显示
        if (isFinishSelect == 1 && courseType != 3 && courseType != 4) {
            ivDownload.visibility = View.VISIBLE
            ivDownload.setOnClickListener(this)
        } else {
            ivDownload.visibility = View.GONE
        }
        //讲义资料
        val tvLearnData: TextView = findViewById(R.id.tv_learn_data)
        // Shown for type 1, or for type 2 when sub_type is "1"; INVISIBLE keeps its layout space,
        // unlike the GONE used for the other header views, and the listener is removed with it.
        if (courseWithTeacherEntity.info?.type == 1 || (courseWithTeacherEntity.info?.type == 2 && courseWithTeacherEntity.info?.sub_type.equals(
                "1"
            ))
        ) {
            tvLearnData.visibility = View.VISIBLE
            tvLearnData.setOnClickListener(this)
        } else {
            tvLearnData.visibility = View.INVISIBLE
            tvLearnData.setOnClickListener(null)
        }

        //显示学习剩余时间
        if (courseType == 5) {
            findViewById<TextView>(R.id.tv_serve_end_time).apply {
                text = getString2(R.string.serve_end_time_no_serve)
                val drawable = loadDrawable(R.mipmap.ic_learn_time_icon)
                drawable?.apply {
                    // setCompoundDrawables draws with the drawable's current bounds, so without
                    // setting them to the intrinsic size the icon would not appear.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                setCompoundDrawables(drawable, null, null, null)
            }
        } else if (courseType == 3 || courseType == 4) {
            val serveEndTime: TextView = findViewById(R.id.tv_serve_end_time)
            serveEndTime.visibility = View.GONE
        } else {
            //服务结束时间，没有则不显示
            val serve_end_time = courseWithTeacherEntity.service_end_time
            if (serve_end_time.isNullOrEmpty()) {
                val serveEndTime: TextView = findViewById(R.id.tv_serve_end_time)
                serveEndTime.visibility = View.GONE
            } else {
                val serveEndTime: TextView = findViewById(R.id.tv_serve_end_time)
                serveEndTime.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_serve_end_time).apply {
                    val onlyDateTime =
                        TimeUtils.formatDate(TimeUtils.parseDateTimeToLong(serve_end_time.toString()))
                    text = formatString(R.string.serve_end_time_x, onlyDateTime)
                    val drawable = loadDrawable(R.mipmap.ic_learn_time_icon)
                    drawable?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    setCompoundDrawables(drawable, null, null, null)
                }
            }

        }
    }

    private val courseTabAdapter by lazy {
        // Selecting a tab here, through selectTab, is what starts loading the bottom list for that
        // course.
        CourseListTabAdapter(this) { course ->
            triggerBottomContentChange(course)
        }
    }
    val bottomAdapter: LmAdapter by lazy {
        LmAdapter().apply {
            emptyCellProvider.setBackgroundColor(16316665)
            errorCellProvider.setBackgroundColor(16316665)
            // Retry reloads the tab that is currently selected with refresh set; with no selected
            // tab it does nothing.
            errorCellProvider.setRetryListener(View.OnClickListener {
                val c: CourseEntity? = courseTabAdapter.selectedEntity
                c?.apply {
                    triggerBottomContentChange(this, true)
                }

            })
        }
    }
    /**
     * This one instance is attached to rv_tabs and also used by horizontalHelper, findSnapView2
     * and updateSelectedTab, so the snap math measures the same children that are on screen.
     */
    private val tabLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    private fun initContent(courseWithTeacherEntity: CourseWithTeacherEntity?) {
        // The views are wired before the null check below, so even with no course data both lists
        // have their adapters and the refresh gesture has a listener.
        findViewById<RecyclerView>(R.id.rv_tabs).apply {
            layoutManager = tabLayoutManager
            adapter = courseTabAdapter
            addOnScrollListener(tabScrollListener)
            ScrollHelper().attachToRecyclerView(this)
        }
        findViewById<FixBugSwipeRefreshLayout>(R.id.rl_bottom).apply {
            // Pull to refresh reloads only the selected tab, with refresh set so
            // BottomContentLoader gets asked for fresh data.
            setOnRefreshListener {
                val c: CourseEntity? = courseTabAdapter.selectedEntity
                c?.apply {
                    triggerBottomContentChange(this, true)
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_bottom).apply {
            layoutManager = FixBugLLManager(this@HLYCourseListActivity)
            adapter = bottomAdapter
        }
        if (courseWithTeacherEntity == null) return
        // Type 1 gets its tabs from a second request; every other type shows the course itself as
        // its only tab, and only when sub_type is "1", "2" or "3".
        when (courseWithTeacherEntity.info?.type) {
            1 -> {
                lifecycleScope.launch(Dispatchers.Main){
                   // When courseType is not 1 and courseId is null, courseId.toString() gives
                   // "null", which toIntOrNull in loadUniteCourseFillInfo turns into a null id.
                   val courseListInfo= loadUniteCourseFillInfo(
                        // The page's course id stands for the entity's duty_course_id, which CourseEntity does
                        // not hold (the leftover initContentInlined loads with the page's course id too).
                        if (courseType == 1) courseWithTeacherEntity.info?.id?.toString() else courseId.toString(),
                    )
                    // A failed request or a null list leaves the tabs as they were; updateTabs
                    // also ignores an empty list, so no tab gets selected.
                    courseListInfo?.list?.let {
                        courseTabAdapter.updateTabs(it)
                    }
                }

            }

            else -> {
                when (courseWithTeacherEntity.info?.sub_type) {
                    "1", "2", "3" -> {
                        courseWithTeacherEntity.info?.let {
                            // updateTabs selects tab 0 and the callback sets selectedCourse again
                            // to the same course; for sub_type "3" the tab shows but
                            // triggerBottomContentChange loads nothing for it.
                            selectedCourse = it
                            courseTabAdapter.updateTabs(listOf(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * selectedCourse is replaced even for a null course or an unhandled sub_type; only sub_type
     * "1" (load) and "2" (loadChapters) start a load, each in its own coroutine on Main.
     */
    private fun triggerBottomContentChange(course: CourseEntity?, refresh: Boolean = false) {
        selectedCourse = course
        if (course != null) {
            if (course.sub_type == "1") {
                lifecycleScope.launch(Dispatchers.Main) {
                    BottomContentLoader(course, this@HLYCourseListActivity, refresh).load()
                }
            } else if (course.sub_type == "2") {
                lifecycleScope.launch(Dispatchers.Main) {
                    BottomContentLoader(course, this@HLYCourseListActivity, refresh).loadChapters()
                }
            }
        }
    }

    /**
     * Set by a user drag or by scrollToTab and cleared at idle, so a fling that follows a drag
     * still counts: the tab under the snap point is selected only once the strip comes to rest.
     */
    private var scrolling = false
    private val tabScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    L.log("SCROLL_STATE_DRAGGING", "HLYCourseListActivity")
                    // 人为拖动
                    scrolling = true
                }

                // A settle that no drag or scrollToTab started, such as one from layout changes,
                // leaves scrolling false and selects nothing.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    L.log("SCROLL_STATE_IDLE", "HLYCourseListActivity")
                    if (scrolling) {
                        updateSelectedTab()
                    }
                    scrolling = false
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    L.log("SCROLL_STATE_SETTLING", "HLYCourseListActivity")
                    // 惯性滑动
                }
            }

        }
    }

    /**
     * Only a change of position selects a tab, so a settle on the tab already chosen does not
     * reload the bottom list; currentPosition is updated only here, so after updateTabs picks tab
     * 0 the first settle on tab 0 still calls selectTab(0).
     */
    private fun updateSelectedTab() {
        findSnapView2(tabLayoutManager)?.apply {
            val pos = tabLayoutManager.getPosition(this)
            if (currentPosition != pos) {
                currentPosition = pos
                courseTabAdapter.selectTab(pos)
            }
        }
    }

    private var currentPosition = -1

    /**
     * Snaps the tab strip so that the tab whose left edge is nearest the start becomes aligned at
     * the left instead of the centre, as a LinearSnapHelper would do.
     */
    inner class ScrollHelper : LinearSnapHelper() {

        /**
         * The x distance is the child's decorated start itself, so a child starting at 120 px is
         * scrolled 120 px left to bring its start to 0.
         */
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray? {
            //返回x轴、y轴方向上targetView需要滑动的距离
            return intArrayOf(horizontalHelper.getDecoratedStart(targetView), 0)
        }

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
            //返回targetSnapView 即要被对齐的目标view 若返回null就不进行对齐
            return findSnapView2(layoutManager)
        }

    }

    private val horizontalHelper by lazy { OrientationHelper.createHorizontalHelper(tabLayoutManager) }

    /**
     * Despite the names, it compares each child's decorated left edge with the padded start, so it
     * picks the child whose left edge is nearest the start; for starts -80 and 150 with no padding
     * the distances are 80 and 150 and the first child wins. The strict comparison keeps the
     * earlier child on a tie, and null means no snap.
     */
    private fun findSnapView2(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager == null) return null
        val childCount = layoutManager.childCount
        if (childCount == 0) return null
        var closestChild: View? = null
        val center: Int = horizontalHelper.startAfterPadding
        var absClosest = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childCenter: Int = horizontalHelper.getDecoratedStart(child)
            val absDistance = abs(childCenter - center)
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * Setting scrolling first makes the idle event at the end of this scroll select whatever tab
     * it settles on, which is how a tab click becomes a selection; any exception from the scroll
     * is swallowed.
     */
    private fun scrollToTab(index: Int) {
        try {
            scrolling = true
            val targetRecyclerView =
                findViewById<RecyclerView>(R.id.rv_tabs)
            targetRecyclerView.smoothScrollToPositionWithOffset(index, 0)
        } catch (e: Exception) {

        }
    }

    /**
     * Scrolls to the item and aligns its start with the list's start plus offset, unlike
     * smoothScrollToPosition, which only scrolls until the item is visible.
     */
    private fun RecyclerView.smoothScrollToPositionWithOffset(targetPosition: Int, offset: Int) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // 对齐到起始位置并加上偏移
                return boxStart - viewStart + offset
            }
        }
        smoothScroller.setTargetPosition(targetPosition)
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun onClick(v: View?) {
        // Tab items carry their position as an Int tag and bottom cells a CellTag; a payload of
        // the wrong type fails the as? cast and the click is dropped.
        val data = v?.tag
        if (data is Int) {
            this.scrollToTab(data)
        } else if (data is CellTag) {
            // 按单元格类型分发点击
            when(data.first){

                6 -> {
                 //视频
                    (data.third as? VideoItemData)?.apply {
                        Analytics.tracker.trackEvent("learningcoursedetail_learning_click")
                        openCoursePlayback(
                            this@HLYCourseListActivity,
                            this@apply,
                            if (courseType == 1) courseId.toPositiveOrZero() else 0,
                            courseType,
                            subjectId,
                            stuCourseId
                        )
                    }
                }
                5 -> {
                    (data.third as? SubChapterCell)?.apply {
                        openOrCloseSubChapter(
                            this@apply,
                            if (courseType == 1) courseId.toPositiveOrZero() else 0,
                            bottomAdapter,
                            courseWithTeacher?.teacher?.name ?: "",
                            this@HLYCourseListActivity,
                            lifecycleScope,
                            findViewById<RecyclerView>(R.id.rv_bottom)
                        )
                    }
                }
                4 -> {
                    (data.third as? ChapterCell)?.apply {
                        openOrCloseChapter(this@apply, bottomAdapter, this@HLYCourseListActivity, findViewById<RecyclerView>(R.id.rv_bottom))
                    }
                }
                3 -> {
                    (data.third as? UserCourseLiveEntity)?.apply {
                        // Status 2 or 3 opens the live page, 1 and 4 only show a toast, 5 opens
                        // playback with arg_play_video_type 2 and the studied duration, and any
                        // other status does nothing.
                        if(live_status==3||live_status==2){
                            Analytics.tracker.trackEvent("learningcoursedetail_live_click")
                            WebLivingCourseEntity(
                                id = this@apply.id,
                                livepackage_id = this@apply.livepackage_id,
                                live_status = this@apply.live_status?.toString(),
                                is_lock = this@apply.is_lock,
                                is_cache = this@apply.is_cache,
                                homework = this@apply.homework,
                                teaching_start_time = this@apply.teaching_start_time,
                                playback_is_expire = this@apply.playback_is_expire,
                                playback_id = this@apply.playback_id,
                                duration = this@apply.duration?.toLong(),
                                unioncourse_id = if (courseType == 1) courseId.toPositiveOrZero() else 0,
                                course_id = this@HLYCourseListActivity.selectedCourse?.id,
                                type = courseType,
                                video_id = this@apply.video_id,
                                rname = this@apply.rname,
                            ).let {
                                // The live route sends "0" when stuCourseId is null, while the
                                // playback route below passes it unchanged.
                                PageRouter.createCard(this@HLYCourseListActivity, "living")
                                    .withSerializable(
                                        "arg_web_course_entity",
                                        it
                                    ).withString("arg_subject_id", this@HLYCourseListActivity.subjectId)
                                    .withString("arg_stu_course_id", this@HLYCourseListActivity.stuCourseId?:"0")
                                    .start()
                            }
                        }else if(live_status==1){
                            showToast(R.string.living_is_not_start)
                        }else if(live_status==4){
                            showToast(R.string.replay_is_generating)

                        }else if(live_status==5){
                            Analytics.tracker.trackEvent("learningcoursedetail_playback_click")
                            WebLivingCourseEntity(
                                id = this@apply.id,
                                livepackage_id = this@apply.livepackage_id,
                                is_lock = this@apply.is_lock,
                                is_cache = this@apply.is_cache,
                                homework = this@apply.homework,
                                teaching_start_time = this@apply.teaching_start_time,
                                playback_is_expire = this@apply.playback_is_expire,
                                playback_id = this@apply.playback_id,
                                duration = this@apply.duration?.toLong(),
                                current_duration = this@apply.study_duration.intOrZero().toLong(),
                                unioncourse_id = if (courseType == 1) courseId.toPositiveOrZero() else 0,
                                course_id = selectedCourse?.id,
                                type = courseType,
                                video_id = this@apply.video_id,
                                rname = this@apply.rname,
                                live_status = this@apply.live_status?.toString(),
                            ).let {
                                PageRouter.createCard(this@HLYCourseListActivity,"living") .withSerializable(
                                    "arg_web_course_entity", it
                                ).withInt("arg_play_video_type", 2)
                                    .withString(
                                        "arg_subject_id",  this@HLYCourseListActivity.subjectId
                                    ).withString(
                                        "arg_stu_course_id",  this@HLYCourseListActivity.stuCourseId
                                    )
                                    .start()
                            }
                        }
                    }
                }
                1 -> {
                    //课堂资料
                    (data.third as? UserCourseLiveEntity)?.apply {
                        Analytics.tracker.trackEvent("learningcoursedetail_minimaterial_click")

                        // Runs in a Main coroutine tied to the activity's lifecycle, so the work
                        // is cancelled if the page is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            clickByTagInlined(this@HLYCourseListActivity, this@apply)
                        }
                    }
                }
                2 -> {
                    //作业
                    (data.third as? UserCourseLiveEntity)?.apply {
                        // Homework arrives URL-encoded and is decoded as UTF-8; a value that
                        // decodes to an empty string opens no dialog.
                        homework?.let { encodeStr ->
                            val homework = URLDecoder.decode(encodeStr, "UTF-8")
                            if (homework.isNotEmpty()) {
                                showHomeworkDialog(this@HLYCourseListActivity, homework).show()
                            }
                        }
                    }
                }

            }
        } else {
            handleViewClick(v)
        }

    }

    /**
     * Handles the header views, which have no tag except the share icon.
     */
    private fun handleViewClick(view: View?) {
        when (view?.id) {
            R.id.tv_learn_data -> {
                //讲义资料
                Analytics.tracker.trackEvent("learningcoursedetail_material_click")
                PageRouter.createCard(this, "learn_data_download_list")
                    .withInt("arg_course_id", courseId)
                    .withInt("arg_course_type", courseType)
                    .start()
            }

            R.id.iv_back -> onBackPressed()
            //离线缓存
            R.id.iv_to_download -> {
                Analytics.tracker.trackEvent("learningcoursedetail_download_click")
                PageRouter.createCard(this, "offline_cache")
                    .withInt("arg_course_type", courseType)
                    .withInt("arg_course_id", courseId)
                    .start()
            }

            // The share icon's tag is set in bindHeader; before a successful bind the cast fails
            // and nothing opens.
            R.id.iv_share -> {
                (view?.tag as? CourseWithTeacherEntity)?.apply {
                    showShareDialog(
                        this@HLYCourseListActivity,
                        buildOpenCourseShareTitle(
                            this@apply.teacher?.name ?: "",
                            this@apply.info?.subject_ip_alias ?: ""
                        ), this@apply.info?.name ?: "",
                        PageUrls.instance.courseDetailUrl + "?courseId=" + this@apply.info?.id + "&source=hly_h5",
                        this@apply.info?.cover, "course_list"
                    ).show()

                }

            }
        }
    }

    /**
     * Accessors for the loaders beside this class (InitUserCourseInfoLoader, InitContentLoader,
     * ClickByTagInlined, CourseListTabAdapterFactory), which reach the page's private state.
     */
    companion object {
        fun getViewDisplayOf(activity: HLYCourseListActivity): ViewDisplay = activity.mViewDisplay
        fun setSelectedCourse(activity: HLYCourseListActivity, course: CourseEntity?) {
            activity.selectedCourse = course
        }
        fun tabAdapterOf(activity: HLYCourseListActivity): CourseListTabAdapter = activity.courseTabAdapter
        fun setCourseWithTeacher(activity: HLYCourseListActivity, entity: CourseWithTeacherEntity?) {
            activity.courseWithTeacher = entity
        }
        fun invokeBindHeader(activity: HLYCourseListActivity, entity: CourseWithTeacherEntity?) = activity.bindHeader(entity)
        fun invokeInitContent(activity: HLYCourseListActivity, entity: CourseWithTeacherEntity?) = activity.initContent(entity)
        /**
         * Selects as a user tab change would, without refresh.
         */
        fun handleCourseSelected(activity: HLYCourseListActivity, course: CourseEntity) =
            activity.triggerBottomContentChange(course)
    }

    /**
     * Holds the tab list and the selected index; a tab click only scrolls the strip through the
     * activity's onClick, and the selection, with its callback, follows when the scroll settles.
     */
    class CourseListTabAdapter(
        private val clickListener: View.OnClickListener,
        private val indexChangeCallback: (CourseEntity) -> Unit
    ) :
        RecyclerView.Adapter<CourseListTabAdapter.CourseListTabHolder>() {
        private val tabs = mutableListOf<CourseEntity>()
        private var selectedIndex = -1
        /**
         * -1 before any selection, or an index past a shorter list, gives null, so refresh and
         * retry do nothing then.
         */
        val selectedEntity: CourseEntity?
            get() {
                if (tabs.size > selectedIndex && selectedIndex >= 0) {
                    return tabs[selectedIndex]
                }
                return null
            }

        @SuppressLint("NotifyDataSetChanged")
        fun updateTabs(newTabs: List<CourseEntity>, update: Boolean = true) {
            if (newTabs.isNotEmpty()) {
                tabs.clear()
                tabs.addAll(newTabs)
                if (update) {
                    selectTab(0)
                }
            }
        }

        override fun onBindViewHolder(holder: CourseListTabHolder, position: Int) {
            updateItemMargin(holder, position)
            val courseEntity = tabs[position]
            holder.courseName.text = courseEntity.name ?: ""
            // The icon is set in every branch because holders are reused between sub types;
            // sub_type "1" counts live sections, "2" video sections, and others show no count.
            holder.courseCount.text = when (courseEntity.sub_type) {
                "1" -> {
                    holder.icon.setImageResource(R.mipmap.ic_course_list_tab_live_icon)
                    "直播课·${courseEntity.live_section.intOrZero()}节"
                }

                "2" -> {
                    holder.icon.setImageResource(R.mipmap.ic_course_list_tab_icon)
                    "视频课·${courseEntity.video_section.intOrZero()}节"
                }

                else -> {
                    holder.icon.setImageResource(R.mipmap.ic_course_list_tab_icon)
                    ""
                }
            }



            // Every item is rebound after a selection by the notifyDataSetChanged in selectTab, so
            // only the selected position keeps the selected background.
            if (position == selectedIndex) {
                holder.contentLayout.setBackgroundResource(R.drawable.course_list_tab_bg)
            } else {
                holder.contentLayout.setBackgroundResource(R.drawable.course_list_tab_unslect_bg)
            }
            holder.itemView.apply {
                tag = position
                setOnClickListener(clickListener)
            }

        }

        private fun updateItemMargin(holder: CourseListTabHolder, position: Int) {
            // The last tab gets a right margin of the screen width minus 222 dp, which leaves
            // space after the list so it can scroll further; for example a 1080 px screen at
            // density 3 gives 1080 - 666 = 414 px. Other positions are reset to 0 because holders
            // are reused.
            val lastIndex = itemCount - 1
            if (position == lastIndex) {
                // 最后一个
                val lp = holder.contentLayout.layoutParams
                // The margin is changed only when cl_content's params are
                // RecyclerView.LayoutParams, that is when it is the item's root view.
                if (lp is RecyclerView.LayoutParams) {
                    lp.rightMargin =
                        holder.itemView.context.getScreenWidth() - 222.dpToPx()
                    holder.contentLayout.layoutParams = lp
                }
            } else {
                val lp = holder.contentLayout.layoutParams
                if (lp is RecyclerView.LayoutParams) {
                    lp.rightMargin = 0
                    holder.contentLayout.layoutParams = lp
                }
            }

        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseListTabHolder {
            return CourseListTabHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_course_list_tab, parent, false)
            )
        }

        @SuppressLint("NotifyDataSetChanged")

        fun selectTab(index: Int) {
            // An index outside the list is ignored; choosing the current index again still runs
            // the callback and reloads the bottom list.
            if (index in 0 until tabs.size) {
                selectedIndex = index
                indexChangeCallback(tabs[index])
                notifyDataSetChanged()
            }
        }

        /**
         * Looks up the four views once per holder so binding does not search the item again.
         */
        class CourseListTabHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon = view.findViewById<ImageView>(R.id.iv_icon)
            val courseName = view.findViewById<TextView>(R.id.tv_course_name)
            val courseCount = view.findViewById<TextView>(R.id.tv_course_count)
            val contentLayout = view.findViewById<ConstraintLayout>(R.id.cl_content)
        }
    }

}
