/*
 * Provides a base screen for a pull-to-refresh list. initPage creates the refresh layout and
 * RecyclerView through subclass hooks, builds an LmAdapter and links it to the spinner. Unless
 * isAutoRefresh returns false, it also starts a refresh after the first layout pass. A refresh
 * runs startRefresh → onRefresh → loadData, and the subclass ends it with onRefreshComplete, which
 * clears both the spinner and the refreshing flag. An optional top view appears once scrolling
 * passes a threshold and scrolls the list back to the top when tapped; a callback can take over
 * its visibility.
 */
package com.alvotec.core.easy.fragment

import android.annotation.TargetApi
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvotec.core.R
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.log.L

abstract class BaseAbsListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var mRefreshLayout: SwipeRefreshLayout
        protected set
    lateinit var mRecyclerView: RecyclerView
        protected set
    lateinit var mAdapter: LmAdapter
        protected set

    val adapter: LmAdapter get() = mAdapter
    val recyclerView: RecyclerView get() = mRecyclerView
    val refreshLayout: SwipeRefreshLayout get() = mRefreshLayout

    private var topViewHolder: TopViewHolder? = null
    /**
     * Set when onRefresh starts loadData and cleared only by onRefreshComplete.
     */
    private var refreshing = false

    fun isRefreshing(): Boolean {
        return refreshing
    }

    protected fun createAdapter(): LmAdapter {
        return LmAdapter()
    }

    protected abstract fun createRefreshLayout(view: View): SwipeRefreshLayout

    protected abstract fun createRecyclerView(view: View): RecyclerView

    open fun isScrollBarEnabled() = false

    /**
     * Returning null leaves the top view feature off, and the scroll update and setTopView then do
     * nothing.
     */
    protected open fun createTopViewHolder(view: View?): TopViewHolder? {
        return null
    }

    protected fun initTopView() {
        topViewHolder = createTopViewHolder(view)
        val topView = topViewHolder
        if (topView != null) {
            setTopView(topView.topView)
        }
    }

    protected open fun setupLayoutManager(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    open fun onAdapterAttached(adapter: LmAdapter) {}

    /**
     * The layout manager is set before the adapter, so onAttachedToRecyclerView can install its
     * span lookup. onAdapterAttached and the retry listener use mAdapter, which must already be
     * set; tapping retry on the error cell restarts the refresh.
     */
    protected fun setupAdapter(recyclerView: RecyclerView, adapter: BaseRecyclerAdapter) {
        setupLayoutManager(recyclerView)
        onAdapterAttached(mAdapter)
        mAdapter.errorCellProvider.setRetryListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startRefresh()
            }
        })
        recyclerView.adapter = adapter
    }

    protected fun setRefreshEnabled(enabled: Boolean) {
        mRefreshLayout.isEnabled = enabled
    }

    fun setupRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(R.color.colorPrimary)
    }

    open fun setTopView(topView: View) {
        topViewHolder?.run {
            // A callback returning true keeps the old view as it is; otherwise the old view is
            // hidden before the new one takes its place.
            val handle = callback?.intercept(false) ?: false
            if (!handle) {
                // 隐藏原有view
                this.topView.visibility = View.GONE
            }

            this.topView = topView
            bindTopViewClick(topView)
        }
    }

    private fun bindTopViewClick(topView: View) {
        topView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                scrollToTop()
                // The tap scrolls first, then hides the view unless the callback takes over.
                val handle = topViewHolder?.callback?.intercept(false) ?: false
                if (handle) return
                topView.visibility = View.GONE
            }
        })
    }

    /**
     * 首次布局完成后，如果没有在刷新，则开始刷新数据
     *
     * @param view 监听布局的view
     */
    protected open fun refreshOnFirstLayout(view: View?) {
        if (view != null) {
            view.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    @TargetApi(16)
                    override fun onGlobalLayout() {
                        // Removing the listener first makes this run only once, on the first
                        // layout.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Both the spinner and the flag are checked, so a refresh already started
                        // elsewhere is not started a second time.
                        if (!mRefreshLayout.isRefreshing && !isRefreshing()) {
                            startRefresh()
                        }
                    }
                })
        }
    }

    open fun onScrollToTop() {}

    protected fun addScrollListener() {
        mRecyclerView
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    updateTopView()
                }
            })
    }

    open fun startRefresh() {
        mRefreshLayout.isRefreshing = true
        onRefresh()
    }

    @CallSuper
    override fun initPage() {
        // view!! requires that the fragment's view already exists when initPage runs.
        mRefreshLayout = createRefreshLayout(view!!)

        mRecyclerView = createRecyclerView(view!!)
        mRecyclerView.isVerticalScrollBarEnabled = isScrollBarEnabled()

        // The color set here is replaced by the color scheme that setupRefreshLayout applies next.
        mRefreshLayout.setColorSchemeColors(-0xc3bdb3)
        mAdapter = createAdapter()

        setupRefreshLayout(mRefreshLayout)

        initTopView()
        // This must run before any state cell is shown, so that showLoadingCell and removing the
        // loading cell can drive the spinner.
        mAdapter.setRefreshLayout(mRefreshLayout)
        setupAdapter(mRecyclerView, mAdapter)
        addScrollListener()

        if (isAutoRefresh()) {
            refreshOnFirstLayout(view)
        }
    }

    open fun isAutoRefresh(): Boolean {
        return true
    }

    private fun updateTopView() {
        topViewHolder?.run {
            val position = findLastVisiblePosition()
            // For example, with threshold 10 the view appears once item 11 is the last visible
            // one, and hides again at 10 or below.
            if (position > this.threshold) {
                // 滑过阈值，显示topview
                if (callback?.intercept(true) == true) {
                    return
                }

                this.topView.visibility = View.VISIBLE
            } else {
                if (callback?.intercept(false) == true) {
                    return
                }

                this.topView.visibility = View.GONE
            }
        }
    }

    protected fun canLoadMore(): Boolean {
        // No load starts while the placeholder cell or the loading cell is in the list.
        return !mAdapter.isPlaceholderShown && !mAdapter.isLoadingShown
    }

    override fun onRefresh() {
        L.log("onRefresh,isRefreshing:" + mRefreshLayout.isRefreshing)
        if (canLoadMore()) {
            refreshing = true
            loadData()
        } else {
            onRefreshComplete()
        }
    }

    open fun scrollToTop() {
        mRecyclerView.scrollToPosition(0)
        onScrollToTop()
    }

    protected abstract fun loadData()

    protected fun findLastVisiblePosition(): Int {
        var viewPosition = 0
        val layoutManager = mRecyclerView.layoutManager
        // GridLayoutManager is a subclass of LinearLayoutManager, so it is handled here too; other
        // layout managers return 0.
        if (layoutManager is LinearLayoutManager) {
            viewPosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            viewPosition = layoutManager.findLastVisibleItemPosition()
        }
        return viewPosition
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching clears the adapter's reference to the refresh layout that belongs to the
        // destroyed view.
        mAdapter.detach()
    }

    open fun onRefreshComplete() {
        L.log("onRefreshComplete")
        mRefreshLayout.isRefreshing = false
        refreshing = false
    }

    class TopViewHolder(
        var topView: View,
        val threshold: Int
    ) {

        /**
         * When set, its intercept result decides whether the default show or hide step runs.
         */
        var callback: TopViewCallback? = null

        interface TopViewCallback {
            /**
             * @param visible true代表可视，false代表消失
             * @return true = 自定义处理业务；false=使用默认逻辑
             */
            fun intercept(visible: Boolean): Boolean
        }
    }
}
