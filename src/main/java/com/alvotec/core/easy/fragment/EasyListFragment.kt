/*
 * Drives a paged list screen: a refresh fetches page 1, scrolling near the end fetches the next
 * page, and subclass hooks turn each parsed response into adapter rows. refreshData and loadMore
 * both take a request from createRequest. They send it as a JSON POST or as GET query parameters,
 * chosen by useJsonApi. They parse it on the IO dispatcher and then update the adapter on the main
 * thread. currentResponse holds the pagination that loadMore uses to pick the next page.
 * hasNextPage, isLoadingMore and the adapter's placeholder cells decide whether checkAutoLoad may
 * start one.
 */
package com.alvotec.core.easy.fragment

import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvabex.huileya.R
import app.config.LogConfig
import app.list.BaseContentProvider
import app.list.HttpApi
import app.common.base.net.client.ApiClient
import app.context.toast.ToastUtil
import app.ui.util.objectToMap
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.alvotec.core.extension.BizFailedException
import com.alvotec.core.extension.getReloadMessage
import com.alvotec.core.extension.throwableToMessage
import com.alvotec.core.log.L
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses must supply responseType, requestUrl, createRequest and the two item builders. The
 * open methods let them take over response handling, error display and footer text.
 */
abstract class EasyListFragment : BgScrollListFragment() {

    /**
     * Read only in applyRefreshResult, where it and isRefreshing together choose the in-place
     * remove-and-insert path instead of replaceWithPrefix.
     */
    private var isPlaceholderShown = false
    private var goTopViewHolder: BaseAbsListFragment.TopViewHolder? = null
    /**
     * When true, refreshFooterState shows the no-more footer once hasNextPage becomes false.
     */
    private var footerEnabled = false
    /**
     * Kept true while a next-page request is running and cleared in loadMore's finally block.
     * checkAutoLoad returns early while it is set, so scrolling cannot start a second request for
     * the same page.
     */
    private var isLoadingMore = false
    /**
     * Starts true so the first auto-load check is not blocked. It is updated from hasMorePages
     * after each applied response.
     */
    private var hasNextPage = true
    /**
     * Default 0 for both. These are passed to showEmptyWithTextRes when a refresh yields no rows.
     */
    @get:DrawableRes
    open val emptyIconRes: Int
        get() = 0
    @get:StringRes
    open val emptyTextRes: Int
        get() = 0
    /**
     * Gates three things: the loading placeholder at refresh start, the error page when no content
     * rows exist, and the empty or no-more cell after a refresh.
     */
    private var autoLoadEnabled = true

    /**
     * Held in a field so onDestroyView can remove this same instance. Visible-row marking runs on
     * every callback. Auto-load and onScrollChanged run only on real movement, because
     * RecyclerView also calls onScrolled with 0,0 after a layout pass.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            refreshVisibleItems()
            if (dx != 0 || dy != 0) {
                checkAutoLoad()
                onScrollChanged(recyclerView, dx, dy)
            }
        }
    }

    open fun onScrollChanged(view: RecyclerView, dx: Int, dy: Int) {}

    /**
     * Refreshes with the last applied response, or with null before one exists. A non-null
     * argument only skips the loading placeholder; page 1 is still requested.
     */
    override fun loadData() {
        refreshData(lastResponse)
    }

    /**
     * The first refresh is deferred to the next frame, after the listeners are registered.
     */
    override fun initPage() {
        super.initPage()
        registerScrollListeners()
        if (isAutoRefresh()) {
            doOnNextFrame { startRefresh2() }
        }
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.layout_base_list_fragment
            needImmersion = true
            useDarkStatusTextColor = false
            hideKeyboard = true
            windowNoTitle = true
        }
    }

    open val pageSize: Int
        get() = LogConfig.maxLogCount

    /**
     * 列表数据在适配器中的起始位置
     */
    open val startPage: Int
        get() = 0

    /**
     * Any value of -1 or lower makes createTopViewHolder return null.
     */
    open val goTopLayoutId: Int
        get() = -1

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener keeps the old RecyclerView from calling into this fragment after
        // its view is gone.
        recyclerView.removeOnScrollListener(scrollListener)
    }

    /**
     * Returns null and keeps no holder in three cases: there is no root view, goTopLayoutId is -1
     * or lower, or findGoTopView finds nothing.
     */
    override fun createTopViewHolder(view: View?): BaseAbsListFragment.TopViewHolder? {
        if (view == null) {
            return null
        }
        val layoutId = goTopLayoutId
        if (layoutId <= -1) {
            return null
        }
        val goTopMaskView = findGoTopView(view) ?: return null
        goTopViewHolder = BaseAbsListFragment.TopViewHolder(goTopMaskView, layoutId)
        return goTopViewHolder
    }

    protected open fun findGoTopView(root: View): View? =
        root.findViewById(R.id.v_go_top)

    override fun createRecyclerView(root: View): RecyclerView =
        root.findViewById(R.id.base_list_recycle_view)

    override fun createRefreshLayout(root: View): SwipeRefreshLayout =
        root.findViewById(R.id.base_list_swipe)


    /**
     * Subclass veto, checked by checkAutoLoad after the adapter-state checks.
     */
    open fun canAutoLoad(): Boolean = true

    /**
     * 启用或停用底部的Footer，启用后在没有下一页数据时显示 [getFooterTextRes] 的文字
     */
    fun setFooterEnabled(enabled: Boolean) {
        this.footerEnabled = enabled
    }


    /**
     * Left empty because initPage starts the first refresh.
     */
    override fun refreshOnFirstLayout(view: View?) {}

    /**
     * Turns on the swipe spinner by hand and passes null, so the loading placeholder is shown as
     * well. refreshData's finally block turns the spinner off.
     */
    private fun startRefresh2() {
        refreshLayout.isRefreshing = true
        refreshData(null)
    }

    @StringRes
    open fun getFooterTextRes(): Int = 0

    /**
     * The response last applied by a refresh or a load more. loadMore reads its pagination to pick
     * the next page number.
     */
    private var currentResponse: BaseListResponse<Any>? = null
    /**
     * Set only by a refresh whose list is non-null, and passed back to refreshData by loadData.
     */
    private var lastResponse: BaseListResponse<Any>? = null
    /**
     * true posts the request object as the body; false flattens it with objectToMap into GET query
     * parameters.
     */
    protected open fun useJsonApi(): Boolean = false

    /**
     * For example, current_page 2 with total_page 5 gives true, and 5 of 5 gives false. If either
     * value is missing, any non-empty list counts as more. A null response or missing pagination
     * gives false, which stops auto-load.
     */
    open fun hasMorePages(response: BaseListResponse<Any>?): Boolean {
        if (response == null) {
            return false
        }
        if (response.data?.pagination == null) {
            return false
        }
        val currentPage = response.data?.pagination?.current_page
        val totalPage = response.data?.pagination?.total_page
        if (currentPage != null && totalPage != null) {
            return currentPage.toInt() < totalPage.toInt()
        }
        return response.data?.list?.isNotEmpty() == true
    }

    /**
     * One parser per fragment. It reads responseType from this fragment on every call.
     */
    private val parserHolder = ResponseParser(this)
    /**
     * Called by ResponseParser for each successful response, still on the IO dispatcher and before
     * refresh or load-more handling, so overrides must not touch views.
     */
    open fun normalizeResponse(baseResponse: BaseResponse<*>) {
        if (baseResponse is BaseListResponse<*>) {
            val list = (baseResponse as BaseListResponse<Any>).data?.list
            if (list == null) {
                baseResponse.data?.list = null
            }
        }
    }

    private var isRefreshing = false
    protected var isRequesting = false

    /**
     * Full generic type that Gson uses to parse every response. It must describe a BaseResponse
     * subtype, and a BaseListResponse for the default list handling.
     */
    abstract val responseType: Type

    abstract val requestUrl: String

    /**
     * Returns at once when the fragment is not attached to an activity. Otherwise it always asks
     * for page 1, whatever response is passed in.
     */
    fun refreshData(response: BaseListResponse<Any>?) {
        if (activity == null) {
            return
        }
        // Clears the load-more flag so a refresh does not leave auto-load blocked.
        setLoadingMore(false)
        if (!isCustomResponse() && response == null && autoLoadEnabled) {
            adapter.showLoadingKeepingHeader(startPage)
        }
        val request = createRequest()
        request.page = 1
        request.page_size = pageSize
        // Launched in lifecycleScope, so the request is cancelled with the fragment's lifecycle.
        // The resulting CancellationException is ignored in the catch.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // A failed business status or an unparsable body is thrown out of this block by
                // ResponseParser into the catch below.
                val data = withContext(Dispatchers.IO) {
                    val data2 = if (useJsonApi()) {
                        ApiClient.create(HttpApi::class.java).postRequest(
                            requestUrl,
                            request
                        )
                    } else {
                        ApiClient.create(HttpApi::class.java).getRequest(
                            requestUrl,
                            objectToMap(request) as Map<String, Any>
                        )
                    }
                    parserHolder.invoke(data2)
                }
                if (isCustomResponse()) {
                    handleCustomResponse(data)
                    refreshFooterState()
                } else {
                    // If the cast or extraction fails, list becomes null. Only
                    // interceptRefreshResponse sees it then, and nothing is applied.
                    val list = if (needsResponseExtract()) {
                        extractListResponse(data)
                    } else {
                        data as? BaseListResponse<Any>
                    }
                    // Returning true leaves the adapter untouched, so the subclass owns the
                    // display of this response.
                    if (interceptRefreshResponse(list, request)) {
                        // no-op
                    } else if (list != null) {
                        applyRefreshResult(list)
                    }
                }
                isRequesting = false
            } catch (ex: Exception) {
                // Cancellation, and errors claimed by isErrorHandled, show nothing. A business
                // failure is toasted at once with the server's message. Any other error is toasted
                // only when no error page is shown.
                if (ex !is CancellationException && !isErrorHandled(ex)) {
                    var showToast = false
                    if (ex is BizFailedException) {
                        ToastUtil.show(ex.message, 0)
                    } else {
                        showToast = true
                    }
                    // The error page replaces the rows from startPage on when the subclass asks
                    // for it. It also does so when auto-load is on and no content rows exist, for
                    // example itemCount 2 with startPage 2.
                    if (shouldShowErrorPage(ex, request)) {
                        adapter.showErrorKeepingHeader(
                            startPage,
                            ex.throwableToMessage(),
                            ex.getReloadMessage(),
                        )
                    } else if (autoLoadEnabled && adapter.itemCount <= startPage) {
                        adapter.showErrorKeepingHeader(
                            startPage,
                            ex.throwableToMessage(),
                            ex.getReloadMessage(),
                        )
                    } else if (showToast) {
                        ToastUtil.show(ex.throwableToMessage(), 0)
                    }
                }
            } finally {
                // Runs on success, failure and cancellation, so the swipe spinner stops on every
                // outcome.
                isRequesting = false
                adapter.showLoadingView()
                refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Asks for current_page + 1 taken from currentResponse. Nothing is sent when there is no
     * stored pagination or when current_page equals total_page. For example, page 3 of 7 requests
     * page 4, and a null current_page requests page 1.
     */
    open fun loadMore() {
        setLoadingMore(true)
        if (currentResponse?.data?.pagination == null) {
            return
        }
        val currentPage = currentResponse?.data?.pagination?.current_page
        val totalPage = currentResponse?.data?.pagination?.total_page
        if (currentPage != null && totalPage != null && currentPage.toInt() == totalPage.toInt()) {
            return
        }
        val request = createRequest()
        request.page = (currentResponse?.data?.pagination?.let { it.current_page?.toInt() ?: 0
        } ?: 0) + 1
        request.page_size = pageSize
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val data = withContext(Dispatchers.IO) {
                    val data2 = if (useJsonApi()) {
                        ApiClient.create(HttpApi::class.java).postRequest(requestUrl,
                            request
                        )
                    } else {
                        ApiClient.create(HttpApi::class.java).getRequest(requestUrl,
                            objectToMap(request) as Map<String, Any>
                        )
                    }
                    parserHolder.invoke(data2)
                }
                if (isCustomResponse()) {
                    handleCustomResponse(data)
                    refreshFooterState()
                } else {
                    val response = if (needsResponseExtract()) {
                        extractListResponse(data)
                    } else {
                        data as? BaseListResponse<Any>
                    }
                    // A response that fails the cast or extraction, or one claimed by
                    // interceptLoadMore, leaves the adapter and currentResponse unchanged.
                    if (response != null && !interceptLoadMore(response, request)) {
                        applyLoadMoreResult(response)
                    }
                }
            } catch (ex: Exception) {
                // Unlike a refresh, load-more errors only toast and never replace the rows already
                // shown.
                when (ex) {
                    is CancellationException -> {}
                    is BizFailedException -> {
                        ToastUtil.show(ex.message, 0)
                    }
                    else ->  {
                        ToastUtil.show(ex.throwableToMessage(), 0)
                    }

                }
            } finally {
                // Clears isLoadingMore on every outcome so checkAutoLoad can start the next page.
                setLoadingMore(false)
                adapter.showLoadingView()
                onLoadError()
            }
        }

    }

    private fun registerScrollListeners() {
        recyclerView.addOnScrollListener(scrollListener)
        // Checks auto-load during drag moves too, not only when the list reports a scroll offset.
        // Returning false never consumes the touch.
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                L.info("onInterceptTouchEvent,mask:" + e.actionMasked + ",x:" + e.x + ",y:" + e.y)
                if (e.actionMasked == MotionEvent.ACTION_MOVE) {
                    if (e.x != 0f || e.y != 0f) {
                        checkAutoLoad()
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Any of these stops it: no next page, an empty adapter, a placeholder cell showing, the
     * subclass veto, a running refresh, or a load more already in flight.
     */
    open fun checkAutoLoad() {
        if (!hasNextPage) {
            return
        }
        if (adapter.itemCount == 0) {
            return
        }
        if (adapter.isLoadingShown
            || adapter.isEmptyShown
            || adapter.isErrorShown
            || adapter.isNoMoreShown
        ) {
            return
        }
        if (adapter.isPlaceholderShown) {
            return
        }
        if (!canAutoLoad()) {
            return
        }
        if (refreshLayout.isRefreshing) {
            return
        }
        if (isLoadingMore) {
            return
        }
        // GridLayoutManager extends LinearLayoutManager, so it takes the first branch. With 50
        // items, a last visible position of 39 or more (50 - 1 - 10) triggers loadMore. Other
        // layout managers never trigger it.
        var isBottom = false
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (lastVisibleItemPosition >= adapter.itemCount - 1 - 10) {
                isBottom = true
            }
        } else if (layoutManager is GridLayoutManager) {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (lastVisibleItemPosition >= adapter.itemCount - 1 - layoutManager.spanCount * 10) {
                isBottom = true
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // A staggered layout counts as at the bottom when any span's last visible position
            // reaches itemCount - 1 - spanCount * 10.
            val positions = layoutManager.findLastVisibleItemPositions(null)
            for (pos in positions) {
                if (pos >= adapter.itemCount - 1 - layoutManager.spanCount * 10) {
                    isBottom = true
                    break
                }
            }
        }
        if (isBottom) {
            loadMore()
        }
    }

    /**
     * Handles only linear layouts, grids included, and staggered layouts. Other layout managers
     * leave row visibility as it is.
     */
    private fun refreshVisibleItems() {
        val pageListRecyclerView = recyclerView ?: return
        when (val layoutManager = pageListRecyclerView.layoutManager) {
            is LinearLayoutManager -> updateLinearVisibleItems(layoutManager)
            is StaggeredGridLayoutManager -> updateStaggeredVisibleItems(layoutManager)
            else -> return
        }
    }

    /**
     * Marks only the edge rows and their outer neighbours. For a range of 4..9, rows 4 and 9
     * become visible and rows 3 and 10 not visible; rows in between are not touched.
     */
    private fun markVisibleRange(firstVisibleIndex: Int, lastVisibleIndex: Int) {
        val adapter = this.adapter

        val firstVisibleItem = adapter.getItem(firstVisibleIndex)
        val lastVisibleItem = adapter.getItem(lastVisibleIndex)

        firstVisibleItem?.setVisible(true)
        if (firstVisibleIndex > 0) {
            adapter.getItem(firstVisibleIndex - 1)?.setVisible(false)
        }

        lastVisibleItem?.setVisible(true)
        if (lastVisibleIndex < adapter.itemCount - 1) {
            adapter.getItem(lastVisibleIndex + 1)?.setVisible(false)
        }
    }

    private fun updateLinearVisibleItems(layoutManager: LinearLayoutManager) {
        markVisibleRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
    }

    private fun updateStaggeredVisibleItems(layoutManager: StaggeredGridLayoutManager) {
        // Only the first span's entry from each position array is used.
        markVisibleRange(layoutManager.findFirstVisibleItemPositions(null)[0], layoutManager.findLastVisibleItemPositions(null)[0])
    }

    /**
     * When true, refresh and load more hand the parsed response to handleCustomResponse. They skip
     * the list pipeline, including the loading placeholder at refresh start.
     */
    open fun isCustomResponse(): Boolean = false

    open fun handleCustomResponse(response: BaseResponse<*>) {}

    protected open fun extractListResponse(response: BaseResponse<*>): BaseListResponse<Any>? = null

    protected open fun needsResponseExtract(): Boolean = false

    /**
     * A null from buildMoreItems drops the page without advancing currentResponse, so the next
     * auto-load asks for the same page again. The final checkAutoLoad can chain another page while
     * the end is still near the screen.
     */
    private fun applyLoadMoreResult(response: BaseListResponse<Any>) {
        val items = buildMoreItems(response)
        if (items != null) {
            adapter.addAll2(items)
            currentResponse = response
            setHasNextPage(hasMorePages(response))
            refreshFooterState()
            onDataUpdated()
            checkAutoLoad()
        }
    }

    /**
     * A null list skips buildItems and leaves lastResponse and currentResponse unchanged. It then
     * shows the empty cell.
     */
    private fun applyRefreshResult(response: BaseListResponse<Any>) {
        var pageItems: List<BaseContentProvider>? = null
        if (response.data?.list != null) {
            pageItems = buildItems(response)
            lastResponse = response
            currentResponse = response
        }
        adapter.prepareSnapshot()
        adapter.showEmptyView()
        adapter.showErrorView()
        adapter.remove(adapter.noMoreCell)

        if (pageItems != null) {
            // In-place path: the rows from startPage to the end are swapped for the new page. An
            // empty page gets the no-more cell instead of the empty cell.
            if (isPlaceholderShown || isRefreshing) {
                adapter.removeRange(startPage, adapter.itemCount - 1)
                adapter.addAllAt(startPage, pageItems)

                if (adapter.itemCount <= startPage && autoLoadEnabled) {
                    adapter.insertItem(startPage, adapter.noMoreCell)
                }

                if (isRefreshing) {
                    adapter.dispatchDiff(false)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.dispatchDiff(true)
                }
                onPageLoaded()
                setHasNextPage(hasMorePages(response))
            } else {
                // Otherwise the rows after startPage are replaced, and the rest of the update runs
                // in the callback. That way hasNextPage and the empty cell are set only after the
                // replacement.
                adapter.replaceWithPrefix(startPage, pageItems.toMutableList(), object : BaseRecyclerAdapter.ActionCallback {
                    override fun run() {
                        setHasNextPage(hasMorePages(response))

                        if (adapter.itemCount <= startPage && autoLoadEnabled) {
                            adapter.showEmptyWithTextRes(startPage, emptyIconRes, emptyTextRes)
                        }

                        adapter.dispatchDiff(false)
                        onPageLoaded()
                        adapter.notifyDataSetChanged()
                    }
                })
            }
            refreshFooterState()
        } else {
            adapter.showEmptyWithTextRes(startPage,emptyIconRes,emptyTextRes)
            adapter.dispatchDiff(false)
            adapter.notifyDataSetChanged()
            setHasNextPage(hasMorePages(response))
        }
        // Checked at once so a short first page can pull the next page without a scroll.
        checkAutoLoad()
        onResponseHandled(response)
    }

    /**
     * Only ever adds the no-more footer; applyRefreshResult removes it before laying out each
     * refresh.
     */
    private fun refreshFooterState() {
        if (!hasNextPage && footerEnabled) {
            adapter.showNoMoreWithTextRes(getFooterTextRes())
        }
    }

    protected fun setHasNextPage(hasNextPage: Boolean) {
        this.hasNextPage = hasNextPage
    }

    protected open fun setLoadingMore(isLoadingMore: Boolean) {
        this.isLoadingMore = isLoadingMore
    }

    protected open fun onDataUpdated() {}
    protected open fun onPageLoaded() {}
    protected open fun onLoadError() {}

    /**
     * Called for every request. page and page_size are overwritten afterwards, so only the other
     * fields matter.
     */
    protected abstract fun createRequest(): BaseListRequest

    /**
     * On refresh, a null return shows the empty cell just as a null list does, though lastResponse
     * and currentResponse are still updated.
     */
    protected abstract fun buildItems(response: BaseListResponse<Any>): List<BaseContentProvider>?

    protected abstract fun buildMoreItems(response: BaseListResponse<Any>): List<BaseContentProvider>?

    protected open fun interceptLoadMore(response: BaseListResponse<Any>, request: BaseListRequest): Boolean = false

    /**
     * true stops all default error display for a failed refresh. Load-more errors do not consult
     * it.
     */
    protected open fun isErrorHandled(ex: Throwable): Boolean = false

    protected open fun shouldShowErrorPage(ex: Throwable, request: BaseListRequest): Boolean = false

    protected open fun onResponseHandled(response: BaseListResponse<Any>) {}

    /**
     * Receives null when the cast or extraction fails, so a subclass can still handle that case.
     */
    protected open fun interceptRefreshResponse(response: BaseListResponse<Any>?, request: BaseListRequest): Boolean = false

}
