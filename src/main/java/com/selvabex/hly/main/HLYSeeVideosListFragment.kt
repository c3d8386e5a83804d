/*
 * Shows a paged list of courses for the subject id passed in the arguments, with pull-to-refresh
 * and automatic load-more. initViewModel sets things up in order: it stores the subject id on the
 * view model, observes its events, listens on the event bus for watched-video notices, builds the
 * list, and then starts the first load. Each finished load stops the spinner, settles load-more,
 * adds an end footer when no pages remain and updates the empty state. The position of a tapped
 * item is kept so that a later bus event with that course id can raise its hit count in place.
 */
package com.selvabex.hly.main


import com.selvabex.hly.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.main.adapter.FirstTopWithBottomDecoration
import com.selvabex.hly.main.adapter.SeeVideosListAdapter
import com.selvabex.hly.main.viewmodel.SeeVideosListViewModel
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import app.device.DisplayUtils
import app.router.PageRouter
import app.ui.empty.EmptyViewHelper.showEmptyState
import app.ui.util.toIntOrZero
import app.ui.util.intOrZero

class HLYSeeVideosListFragment : BaseFragment() {
    override fun initViewConfig() {
        // 设置视图配置
        mViewConfig.apply {
            layoutId = R.layout.fragment_refresh_only_rv
            isUseDarkStatusTextColor = true
        }
    }

    private var headerImage: ImageView? = null
    private var headerAdded = false
    lateinit var mViewModel: SeeVideosListViewModel
    // 记录当前点击的item
    private var selectedPosition = -1
    override fun initViewModel() {
        super.initViewModel()
        mViewModel = getFragmentViewModel(SeeVideosListViewModel::class.java)
        // 获取传递的subjectId
        mViewModel.subjectId = arguments?.getInt("arg_subject_ip_id")

        mViewModel.eventLiveData.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                "load_data_finished" -> {
                    requireView().findViewById<FixBugSwipeRefreshLayout>(R.id.swipe).isRefreshing =
                        false
                    val recyclerView =
                        requireView().findViewById<RecyclerView>(R.id.rv)
                    val adapter =
                        recyclerView.adapter as? SeeVideosListAdapter
                    adapter?.let {
                        // Footers are cleared first, so repeated loads never leave more than the
                        // single end footer added below.
                        it.removeAllFooterView()
                        if (!mViewModel.hasMore) {
                            it.loadMoreModule.loadMoreEnd(true)
                            addFooterView()
                        }
                        it.loadMoreModule.loadMoreComplete()
                    }
                    val recyclerView1 = requireView().findViewById<RecyclerView>(R.id.rv)
                    // Shows or hides the empty state over the list. After a failed load it offers
                    // a retry, and the retry calls loadData(true).
                    showEmptyState(
                        recyclerView1,
                        showRetry = mViewModel.loadFailed
                    ) {
                        mViewModel.loadData(true)
                    }
                }
            }
        }
        // 处理点击后发送的事件
        LiveEventBus.get("to_see_watch_video", Int::class.java).observe(this) {
            // 防止selectPosition为初始的值
            if (selectedPosition == -1) return@observe
            // 获取对应position记录的课程信息
            try {
                // The course must still sit at the tapped index and carry the broadcast id. If a
                // reload made the list shorter, the lookup throws and the error is caught below.
                val course = mViewModel.courses[selectedPosition]
                if (course.course_id == it) {
                    // 更新数据
                    course.hits = course.hits.intOrZero() + 1
                    // 刷新局部
                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv)
                    val adapter = recyclerView.adapter as? SeeVideosListAdapter
                    // Header rows come before the data, so the header count is added to the data
                    // index. For example, with one header, tapped course 2 refreshes adapter row
                    // 3.
                    adapter?.notifyItemChanged(selectedPosition + adapter.headerLayoutCount)
                }
            }catch (e: Exception) {
                // 捕获异常，避免崩溃
                e.printStackTrace()
            }
        }
        // The adapter must be attached before loading starts, because the finished-load handler
        // finds it through the RecyclerView.
        initRecyclerView()
        mViewModel.loadData()
    }

    /**
     * Adds the end-of-list footer only when the list holds data, so an empty result shows just the
     * empty state. The RecyclerView is passed only for layout params; the adapter attaches the
     * view itself.
     */
    private fun addFooterView() {

        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.rv)
        val adapter =
            recyclerView.adapter as? BaseQuickAdapter<*, *>
        adapter?.let {
            if (it.data.isEmpty()) {
                return
            }
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.footer_hui_le_ya_home_page_delicate_select,
                requireView().findViewById(R.id.rv),
                false /* attachToRoot */
            )
            it.addFooterView(view)
        }
    }

    /**
     * Adds a full-width, 136dp, center-cropped header image. This happens only when none exists
     * yet, an adapter is given and headerAdded is true, and nothing is added if the context is
     * gone.
     */
    private fun addHeaderImage(adapter: SeeVideosListAdapter?) {
        if (headerImage == null && adapter != null) {
            if (!headerAdded) {
                return;
            }
            // 所有条件就绪，开始执行实际添加操作
            context?.let { context ->
                headerImage = ImageView(context).apply {
                    val height = DisplayUtils.dpToPx(context, 136f)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(R.mipmap.course_table_top_bg)
                }
                // 添加到RecyclerView
                adapter.addHeaderView(headerImage!!)
            }
        }
    }

    private fun initRecyclerView() {
        // 配置RecyclerView
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                FirstTopWithBottomDecoration(
                    8f
                )
            )
            // 设置Adapter
            val adapter = SeeVideosListAdapter(mViewModel.courses).apply {
                // 设置加载更多监听
                loadMoreModule.setOnLoadMoreListener {
                    // Requests the next page. The load_data_finished handler then completes or
                    // ends this load.
                    mViewModel.loadData(false)
                }

                // Remembers the tapped position so the bus event sent after watching can update
                // this course's hits.
                setOnItemClickListener { _, _, position ->
                    selectedPosition = position
                    val course = mViewModel.courses[position]
                    PageRouter.createCard(
                        recyclerView.context,
                        "see_videos_list_detail"
                    ).apply {
                        withInt("arg_course_id", course.course_id)
                    }.start()
                }

                loadMoreModule.apply {
                    // 设置是否开启首次自动加载
                    isEnableLoadMoreIfNotFullPage = false
                    isAutoLoadMore = true
                }
            }
            this.adapter = adapter
            addHeaderImage(this.adapter as? SeeVideosListAdapter)
        }
        requireView().findViewById<FixBugSwipeRefreshLayout>(R.id.swipe).apply {
            setColorSchemeResources(R.color.colorPrimary)
            // Pull-to-refresh uses loadData()'s default argument. The spinner is cleared when
            // load_data_finished arrives.
            setOnRefreshListener {
                this.isRefreshing = true
                mViewModel.loadData()
            }
        }
    }
}
