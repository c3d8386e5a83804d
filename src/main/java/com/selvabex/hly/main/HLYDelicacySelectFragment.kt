/*
 * Shows one subject's home-page sections in a scrolling list with a banner header, and routes taps
 * on banners, headers, cards and items to pages while logging analytics events. The fragment's own
 * view model loads the data and posts refresh events. The observer on those events toggles the
 * pull-to-refresh spinner, shows or hides the banner, re-adds the footer, and hands open-course
 * entities to the activity-scoped parent view model, which runs countdowns and posts ticks back. A
 * scroll listener sums the scroll distance, and dispatchScrollRatio turns it into a progress value
 * from 0 to 1 on the parent. Countdowns are cancelled on pause, on pull-to-refresh and on a
 * matching live-finished event, and restarted on resume.
 */
package com.selvabex.hly.main

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.main.adapter.DelicateSelectRVAdapter
import com.selvabex.hly.main.viewmodel.HuiLeYaDelicacySelectViewModel
import com.selvabex.hly.main.viewmodel.HuiLeYaMainViewModel
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.loadUrl
import com.alvotec.core.livedata.Event
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import com.ixrotix.business.data.raw.BannerEntity
import com.ixrotix.business.data.raw.HLYExcellentCourseWithTeacherEntity
import com.ixrotix.business.data.raw.HLYOpenCourseWithTeacherEntity
import com.ixrotix.business.data.raw.HLYProductionsEntity
import com.ixrotix.business.data.raw.OpenCourseCountDownEntity
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.data.req.BannerClickReq
import com.ixrotix.business.manager.ApiManager
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.DrawableIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.dimen as DimenRes
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.homepage.entity.HeaderEntity
import app.homepage.entity.LatestNewsEntity
import app.homepage.entity.OpenClassEntity
import app.homepage.entity.QualityCourseEntity
import app.homepage.entity.SeeVideoEntity
import app.drawable2.PageUrls
import app.rtc.audio.Analytics
import app.context.AppHolder
import app.device.DisplayUtils
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.router.PageRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * initViewModel does all the wiring and calls requireView, so it relies on the view already
 * existing when it runs.
 */
class HLYDelicacySelectFragment : BaseFragment() {
    /**
     * Fragment-scoped state: the selected subject id and name, the list items, the banners and the
     * open-course items.
     */
    private lateinit var viewModel: HuiLeYaDelicacySelectViewModel
    /**
     * Activity-scoped and shared, so its scale, progress and countdown state outlive this page;
     * countdowns are keyed by selectedId.
     */
    private lateinit var parentViewModel: HuiLeYaMainViewModel
    /**
     * Set once, from the banner's measured height, by the delayed read in addBannerHeader; it
     * stays 0 if the parent scale was already set when the header was added.
     */
    private var bannerHeight = 0
    /**
     * Running sum of every vertical scroll delta since the listener was attached; it is only read
     * by dispatchScrollRatio.
     */
    private var scrollOffset = 0
    /**
     * True when the banner adapter reports zero items after a refresh ends; while true, the scroll
     * progress is pinned to 1.
     */
    private var bannerHidden = false
    /**
     * Pixel size read from application resources when the fragment is built, then truncated to
     * Int. With a hidden banner, the content top margin becomes three of these units: for example,
     * 132 px gives a 396 px margin.
     */
    private val headerMarginUnit = AppHolder.app.resources.getDimension(DimenRes.dimen_44_dp).toInt()
    /**
     * Only page selection does anything: it logs one view event for each banner page that becomes
     * selected.
     */
    private class BannerPageListener : OnPageChangeListener {
        // Scroll progress within a page is not tracked, so this stays empty.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            Analytics.logEvent("home_banner_view")
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Values are written into mViewConfig for BaseFragment to read when it builds the page.
     */
    override fun initViewConfig() {
        mViewConfig.layoutId = LayoutRes.fragment_hui_le_ya_delicacy_select
        mViewConfig.useDarkStatusTextColor = true
    }

    /**
     * Arguments are copied into the view model before observers are attached and before loadAll,
     * so the first load and every countdown key use this subject.
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel = getFragmentViewModel(HuiLeYaDelicacySelectViewModel::class.java)
        // This id is passed to every "more" page and used as the parent's countdown key.
        viewModel.selectedId = arguments?.getInt("arg_subject_ip_id").intOrZero()
        viewModel.selectedName = arguments?.getString("arg_hly_subject_tabs")
        parentViewModel = getActivityViewModel(HuiLeYaMainViewModel::class.java)
        // 订阅刷新事件
        viewModel.refreshEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Only the start and end events change the UI; the two news events are matched but
                // do nothing.
                when (it) {
                    "refresh_all_data" -> {//刷新所有数据开始
                        // 显示下拉刷新
                        requireView().findViewById<FixBugSwipeRefreshLayout>(IdRes2.swipe)
                            .isRefreshing = true
                        // 移除FooterView
                        val rv = requireView().findViewById<RecyclerView>(IdRes2.rv)
                        (rv.adapter as? DelicateSelectRVAdapter)?.removeAllFooterView()
                    }

                    "refresh_all_data_end" -> {//刷新所有数据完成
                        // 恢复下拉刷新
                        requireView().findViewById<FixBugSwipeRefreshLayout>(IdRes2.swipe)
                            .isRefreshing = false
                        // 更新Banner
                        val rv = requireView().findViewById<RecyclerView>(IdRes2.rv)
                        // The banner lives in the adapter's header layout, not in the fragment
                        // layout, so it is looked up through the adapter.
                        val adapter = rv.adapter as? DelicateSelectRVAdapter
                        val headCont = adapter?.headerLayout
                        val banner = headCont?.findViewById<Banner<*, *>>(IdRes2.banner)
                        if (banner != null) {
                            //如果banner少于两项，则不拦截滑动
                            if ((banner.adapter?.realCount ?: 0) < 2)
                                banner.setIntercept(false)
                            // The adapter is only told to redraw, so new banners appear only
                            // through the list it was given in addBannerHeader.
                            banner.adapter?.notifyDataSetChanged()
                            // This uses itemCount, not realCount; both being 0 means no banners at
                            // all.
                            bannerHidden = banner.adapter?.itemCount.intOrZero() == 0
                            //根据Banner是否有数据调整content顶部边距
                            val clContent = requireView().findViewById<ConstraintLayout>(IdRes2.clContent)
                            // The params are changed and assigned back so the new margin is
                            // applied in the next layout pass.
                            val clParam = clContent.layoutParams as? ConstraintLayout.LayoutParams
                            if (clParam != null) {
                                // Example: with no banners and a 132 px unit, the top margin
                                // becomes 396; with any banner it is reset to 0.
                                clParam.topMargin = if (bannerHidden)//Banner内容为空时，调整顶部边距
                                    headerMarginUnit * 3 else 0
                                requireView().findViewById<ConstraintLayout>(IdRes2.clContent).layoutParams =
                                    clParam
                            }
                            //如果Banner内容为空，隐藏Banner
                            if (bannerHidden) {
                                // The indicator and the banner are hidden or shown together.
                                headCont?.findViewById<View>(IdRes2.indicator)?.visibility = View.GONE
                                banner.visibility = View.GONE
                            } else {
                                headCont?.findViewById<View>(IdRes2.indicator)?.visibility = View.VISIBLE
                                banner.visibility = View.VISIBLE
                            }
                            // The spinner start position follows the banner's visibility, so the
                            // spinner is not drawn over it.
                            setRefreshOffset(!bannerHidden)
                        }
                        //添加FooterView
                        addFooterView()
                        // When the page is not resumed, countdowns start later from onResume
                        // instead.
                        if (isResumed)//页面可见时
                            syncEntitiesToParent()
                        (rv.adapter)?.notifyDataSetChanged()
                    }

                    "load_more_news_end" -> {}//加载更多资讯完成
                    "load_more_news" -> {}//加载更多资讯开始
                }
            }
        }
        //订阅倒计时
        parentViewModel.countDownLiveData.observe(this, object : Observer<Event<OpenCourseCountDownEntity>> {
            // Ticks are ignored while paused or with no open courses. Otherwise only the first
            // course whose id matches gets its remaining time and its row redrawn.
            override fun onChanged(event: Event<OpenCourseCountDownEntity>) {
                if (!isResumed || viewModel.openCourseItems.isEmpty())
                    return
                val countDownEntity = event.content
                for (item in viewModel.openCourseItems) {
                    val entity = item.openCourse
                    if (entity != null && entity.course_id == countDownEntity.id) {
                        entity.tempTime = countDownEntity.countDown
                        refreshItem(item)
                        break
                    }
                }
            }
        })
        //初始化列表
        initRecyclerView()
        //开始加载数据
        viewModel.loadAll()
        //设置刷新位置
        setRefreshOffset(true)
        //设置监听刷新
        requireView().findViewById<FixBugSwipeRefreshLayout>(IdRes2.swipe).setOnRefreshListener {
             // Old countdowns are cancelled before reloading; the refresh end handler starts them
             // again for the new entities.
             parentViewModel.cancelCountDowns(viewModel.selectedId)
             viewModel.loadAll()
        }

        //报名成功后刷新对应item
        LiveEventBus.get("event_open_course_sign_up_success", Int::class.java)
            .observe(this) {
                // The event carries a course id; only the first matching open course is marked
                // bought and redrawn.
                for (item in viewModel.openCourseItems) {
                    val entity = item.openCourse
                    if (entity != null && entity.course_id == it) {
                        entity.is_buy = 1
                        refreshItem(item)
                        break
                    }
                }
            }
        // 监听直播结束事件
        LiveEventBus.get("event_living_finished", Int::class.java).observe(this) {
            // An id of 0 never matches. Example: event 57 with a shown course whose id is 57
            // cancels the countdowns and reloads everything; event 0 does nothing.
            var needReloadAll = false
            for (item in viewModel.openCourseItems) {
                if (it != 0) {
                    val entity = item.openCourse
                    if (it == entity?.course_id) {
                        needReloadAll = true
                        break
                    }
                }
            }
            if (!needReloadAll)
                return@observe
            //需要重新加载数据
            parentViewModel.cancelCountDowns(viewModel.selectedId)
            viewModel.loadAll()
        }
    }

    /**
     * Countdowns for this subject stop whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        parentViewModel.cancelCountDowns(viewModel.selectedId)
    }

    /**
     * The current ratio is sent again so the shared progress reflects this page, then countdowns
     * restart for its open courses.
     */
    override fun onResume() {
        super.onResume()
        dispatchScrollRatio()
        syncEntitiesToParent()
    }

    /**
     * The header is inflated with the list as parent but not attached, so it gets the list's
     * layout params, and is then added as the adapter header.
     */
    private fun addBannerHeader(adapter: BaseQuickAdapter<*, *>) {
        val header = LayoutInflater.from(context).inflate(
            LayoutRes.header_hui_le_ya_home_page_banner,
            requireView().findViewById<RecyclerView>(IdRes2.rv), false
        )
        adapter.addHeaderView(header)
        val banner = header.findViewById<Banner<BannerEntity, BannerImageAdapter<BannerEntity>>>(IdRes2.banner)
        val indicator = header.findViewById<DrawableIndicator>(IdRes2.indicator)
        banner.addBannerLifecycleObserver(this)
            .setAdapter(object : BannerImageAdapter<BannerEntity>(viewModel.banners) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    entity: BannerEntity?,
                    position: Int,
                    size: Int
                ) {
                    // A null entity leaves the holder's image unchanged.
                    if (entity == null)
                        return
                    holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
                    holder?.imageView?.also {
                        it.loadUrl(entity.image_url)
                    }
                }
            })
            .setIndicator(indicator, false)
            .addOnPageChangeListener(BannerPageListener())
            .setOnBannerListener { data, position ->
                Analytics.logEvent("home_courseIP_click")
                // Routing: action 2 opens the open-course page when course_type is 3 and the
                // course web page otherwise; action 3 opens jump_link; any other action only logs
                // and reports the click.
                val entity = data as? BannerEntity
                when {
                    entity == null -> {}
                    entity.action_id == 2 -> if (entity.course_type != 3) {//跳转课程详情
                        val url =
                            PageUrls.courseDetailUrl + "?courseId=" + entity.course_id + "&source=hly_android"
                        PageRouter.createCard(context, "web")
                            .withString("web_url", url)
                            .withBoolean("refresh_when_resume", true)
                            .withBoolean("web_show_title", false)
                            .start()
                    } else {//跳转公开课详情
                        PageRouter.createCard(context, "hly_open_course")
                            .withInt("arg_open_course_id", entity.course_id)
                            .start()
                    }

                    entity.action_id == 3 -> {
                        PageRouter.createCard(context, "web")
                            .withString("web_url", entity.jump_link)
                            .start()
                    }
                }
                // The click is reported on the IO dispatcher in lifecycleScope, so the request is
                // cancelled if the fragment's lifecycle ends first; its result is not used.
                if (entity != null)
                    lifecycleScope.launch(Dispatchers.IO) {
                        getNetResultWithStatus {
                            ApiManager.Instance.homePageApi.bannerClick(
                                BannerClickReq(entity.id)
                            )
                        }
                    }
            }
        // The height is read 100 ms later, after layout has had a chance to run. This is skipped
        // once the parent scale is set, and only the first non-zero reading is kept.
        if (parentViewModel.scale == 0f)
            banner.postDelayed(object : Runnable {
                override fun run() {
                    if (bannerHeight == 0)
                        bannerHeight = banner.height
                }
            }, 100)
    }

    /**
     * Inflated against the list without attaching, then appended after the items.
     */
    private fun addFooterView(){
        (requireView().findViewById<RecyclerView>(IdRes2.rv).adapter as? BaseQuickAdapter<*,*>)?.addFooterView(
            LayoutInflater.from(context).inflate(
                LayoutRes.footer_hui_le_ya_home_page_delicate_select,
                requireView().findViewById(IdRes2.rv),false)
        )
    }

    //初始化recycler view
    private fun initRecyclerView() {
        // Called from initViewModel before loadAll, so the adapter and its listeners exist before
        // any refresh event arrives.
        requireView().findViewById<RecyclerView>(IdRes2.rv).also {
            it.layoutManager = LinearLayoutManager(it.context)
            (it.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // Header click types: 0 opens the teacher list, 1 a section's "more" page, 3 an open
            // course, 4 a course web page and 5 the works page; any other type is ignored.
            val headerClick: (Int, Any?) -> Unit = { type: Int, data: Any? ->
                when (type) {
                    0/*名师列表*/ -> {
                        Analytics.logEvent("home_moreteacher_click")
                        PageRouter.createCard(it.context, "hly_teacher_main")
                            .withInt("arg_subject_ip_id", viewModel.selectedId)
                            .start()
                    }

                    // Nothing happens when the subject name is blank. Otherwise the header type is
                    // compared with localized strings, and a title matching none of them opens
                    // nothing.
                    1/*栏目标题*/ -> if (!viewModel.selectedName.isNullOrBlank()) {
                        (data as? HeaderEntity)?.also { header ->
                            val title = header.type
                            when (title) {
                                getString2(StringIds.latest_news) -> {
                                    Analytics.logEvent("home_more_info_click")
                                    PageRouter.createCard(it.context, "hly_information")
                                        .withInt("arg_subject_ip_id", viewModel.selectedId)
                                        .start()
                                }

                                getString2(StringIds.high_quality_courses) -> {
                                    Analytics.logEvent("home_morecourse_click")
                                    PageRouter.createCard(it.context, "hly_delicacy_select_course_list")
                                        .withInt("arg_subject_ip_id", viewModel.selectedId)
                                        .start()
                                }

                                getString2(StringIds.open_course) -> {
                                    Analytics.logEvent("home_more_public_lesson_click")
                                    PageRouter.createCard(it.context, "hly_open_course_list")
                                        .withInt("arg_subject_ip_id", viewModel.selectedId)
                                        .start()
                                }

                                getString2(StringIds.see_video) -> {
                                    Analytics.logEvent("home_morevideo_click")
                                    PageRouter.createCard(it.context, "see_videos_list")
                                        .withString("arg_hly_subject_tabs", viewModel.selectedName)
                                        .withInt("arg_subject_ip_id", viewModel.selectedId)
                                        .start()
                                }
                            }
                        }
                    }

                    3/*公开课*/ -> {
                        (data as? HLYOpenCourseWithTeacherEntity)?.also { entity ->
                            Analytics.logEvent("home_public_lesson_click")
                            // 跳转 公开课 详情
                            PageRouter.createCard(it.context, "hly_open_course")
                                .withInt("arg_open_course_id", entity.course_id)
                                .start()
                        }
                    }

                    4/*精品课程*/ -> {
                        (data as? HLYExcellentCourseWithTeacherEntity)?.also { entity ->
                            Analytics.logEvent("home_coursecard_click")
                            val url =
                                PageUrls.courseDetailUrl + "?courseId=" + entity.course_id + "&source=hly_android"
                            PageRouter.createCard(it.context, "web")
                                .withString("web_url", url)
                                .withBoolean("refresh_when_resume", true)
                                .withBoolean("web_show_title", false)
                                .start()
                        }
                    }

                    5/*更多作品*/ -> {
                        Analytics.logEvent("home_more_works_click")
                        PageRouter.createCard(it.context, "hly_production").start()
                    }
                }
            }
            // Child clicks on cards: type 0 opens a teacher's detail page with the entity as a
            // serializable argument, and type 4 opens a work's web page; other types do nothing.
            val adapter = DelicateSelectRVAdapter(viewModel.items, headerClick,{type, data ->
                when (type) {
                    0/*名师*/ -> {
                        (data as? TeacherEntity)?.also { entity ->
                            Analytics.logEvent("home_teachercard_click")
                            PageRouter.createCard(it.context, "hly_teacher_detail")
                                .withSerializable("arg_teacher_data", entity)
                                .start()
                        }
                    }

                    4/*作品*/ -> {
                        (data as? HLYProductionsEntity)?.also { entity ->
                            Analytics.logEvent("home_works_click")
                            val url =
                                PageUrls.worksDetailUrl + "?worksId=" + entity.id + "&source=hly_android"
                            PageRouter.createCard(it.context, "web")
                                .withString("web_url", url)
                                .withInt("arg_status_bar_bg", ColorRes2.white)
                                .withBoolean("refresh_when_resume", true)
                                .withBoolean("web_show_title", false)
                                .start()
                        }
                    }
                }
            })
            // The banner header is added before the adapter is attached to the list.
            addBannerHeader(adapter)
            // The position is read straight from viewModel.items, and the page is chosen by
            // itemType.
            adapter?.setOnItemClickListener { _, _, position ->
                val entity = viewModel.items[position]
                when (entity.itemType) {
                    1 -> {//视频
                        (entity as? SeeVideoEntity)?.freeCourse?.also { freeCourse ->
                            Analytics.logEvent("home_videocard_click")
                            PageRouter.createCard(it.context, "see_videos_list_detail")
                                .withInt("arg_course_id", freeCourse.course_id)
                                .start()
                        }
                    }

                    3 -> {//课程
                        (entity as? QualityCourseEntity)?.also { qualityEntity ->
                            Analytics.logEvent("home_coursecard_click")
                            // The URL is built before the null check, but a page is opened only
                            // when qualityCourse is present.
                            val url =
                                PageUrls.courseDetailUrl + "?courseId=" + qualityEntity.qualityCourse?.course_id + "&source=hly_android"
                            if (qualityEntity.qualityCourse != null) {
                                PageRouter.createCard(it.context, "web")
                                    .withString("web_url", url)
                                    .withBoolean("refresh_when_resume", true)
                                    .withBoolean("web_show_title", false)
                                    .start()
                            }
                        }
                    }

                    2 -> {//公开课
                        (entity as? OpenClassEntity)?.openCourse?.also { openCourse ->
                            Analytics.logEvent("home_public_lesson_click")
                            PageRouter.createCard(it.context, "hly_open_course")
                                .withInt("arg_open_course_id", openCourse.course_id)
                                .start()
                        }
                    }

                    5 -> {//资讯
                        (entity as? LatestNewsEntity)?.also { newsEntity ->
                            Analytics.logEvent("home_info_card_click")
                            val url =
                                PageUrls.newsDetailUrl + "?newsId=" + newsEntity.news?.id + "&source=hly_android"
                            PageRouter.createCard(it.context, "web")
                                .withString("web_url", url)
                                .withInt("arg_status_bar_bg", ColorRes2.white)
                                .withBoolean("refresh_when_resume", true)
                                .withBoolean("web_show_title", false)
                                .start()
                        }
                    }
                }
            }
            it.adapter = adapter
            // The listener keeps its own total, so scrollOffset is only as accurate as the sum of
            // deltas received since it was attached.
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var totalDy = 0

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int, dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalDy += dy
                    if (parentViewModel.scale == 0f)
                        // Scale is set lazily to a quarter of the banner height: for example, 480
                        // px gives 120. While bannerHeight is still 0, scale stays 0 and is tried
                        // again on the next scroll.
                        parentViewModel.scale = bannerHeight / 4f
                    this@HLYDelicacySelectFragment.scrollOffset = totalDy
                    dispatchScrollRatio()
                }
            })
        }
    }

    // 刷新某一项
    private fun refreshItem(entity: OpenClassEntity) {
        val rv = requireView().findViewById<RecyclerView>(IdRes2.rv)
        (rv?.adapter as? DelicateSelectRVAdapter)?.let {
            // Adapter positions include headers: an item at data index 2 with one header is
            // redrawn at position 3.
            val index = it.getItemPosition(entity) + it.headerLayoutCount
            it.notifyItemChanged(index)
        }
    }

    // 将公开课同步给父ViewModel开始倒计时
    private fun syncEntitiesToParent() {
        // Every open course with a non-null entity is sent; the parent decides how to handle
        // repeats for the same subject id.
        for (o in viewModel.openCourseItems) {
            // 判断是否需要同步
            val entity = o.openCourse
            if (entity != null) {
                parentViewModel.startCountDown(viewModel.selectedId, entity)
            }
        }
    }

    /**
     * Only a resumed page writes progress, so background pages do not overwrite the shared value.
     */
    private fun dispatchScrollRatio() {
        if (!isResumed)
            return
        if (bannerHidden) {
            parentViewModel.progressLiveData.value = Event(1f)
            return
        }
        // Negative offsets and an unset scale send nothing.
        if (scrollOffset < 0)
            return
        if (parentViewModel.scale == 0f)
            return
        // Example with scale 120: an offset of 60 sends 0.5, and an offset of 200 sends 1.
        if (scrollOffset.toFloat() > parentViewModel.scale) {
            parentViewModel.progressLiveData.value = Event(1f)
        } else {
            val ratio = scrollOffset.toFloat() / parentViewModel.scale
            parentViewModel.progressLiveData.value = Event(ratio)
        }
    }

    /**
     * With a banner, the spinner starts at 120 dp converted to pixels and ends 100 px lower;
     * without one, it runs from 0 to 100. Nothing changes while the fragment has no activity.
     */
    private fun setRefreshOffset(hasBanner: Boolean) {
        activity?.let {
            val offset = if (hasBanner) DisplayUtils.dpToPx(it, 120f) else 0
            requireView().findViewById<FixBugSwipeRefreshLayout>(IdRes2.swipe)
                .setProgressViewOffset(false, offset, offset + 100)
        }
    }
}
