/*
 * Loads a paged list API one page at a time on a coroutine scope and reports each page, plus
 * whether more remain, to caller callbacks. Both entry points launch on the main dispatcher and
 * run the API call on the IO dispatcher. They then pass the response pagination through
 * checkHasMore, which advances currentPage and sets hasMore. tryLoadMore reads those fields to
 * request the next page with pageSize.
 */
package com.selvabex.hly.video.viewmodel

import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.Pagination
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.base.setPage
import com.alvotec.core.extension.getNetResultWithStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PagingApiLoadHelper<Req : BaseListRequest, Data>
/**
 *         @param [scope] 协程作用域
 */
    (private val scope: CoroutineScope) {

    private var job: Job? = null

    /**
     * Next page number to request, set to 1 on refresh and to the server's current page plus one
     * after each response that reports more pages.
     */
    @Volatile
    private var currentPage = 1

    @Volatile
    var pageSize = 10

    @Volatile
    private var hasMore = true

    /**
     * Null pagination counts as page 0 of 0 and ends paging. For current 2 and total 5,
     * currentPage becomes 3 and true is returned; for current 5 and total 5, hasMore turns false
     * and currentPage stays as it was.
     */
    private fun checkHasMore(pagination: Pagination?): Boolean {
        val current = pagination?.current_page?:0
        val total = pagination?.total_page?:0
        if (current >= total) {
            hasMore = false
        } else {
            currentPage = current + 1
            hasMore = true
            return true
        }
        return false
    }
    /**
     * 刷新时加载接口数据，加载第一页数据显示
     *
     * @param loadingCallback 刷新开始/结束回调
     * @param loadDataCallback 第一页数据加载完成回调
     */
    fun refreshData(
        req: Req,
        api: suspend (Req) -> BaseListResponse<Data>,
        loadingCallback: ((Boolean) -> Unit)? = null,
        loadDataCallback: (List<Data>?, hasMore: Boolean) -> Unit
    ) {
        hasMore = true
        job?.cancel()
        scope.launch(Dispatchers.Main) {
            loadingCallback?.invoke(true)
            currentPage = 1
            val res = async(Dispatchers.IO) {
                //去api拿
                val result = getNetResultWithStatus {
                    api(req)
                }
                result
            }
            val wrapper = res.await()
            val data = wrapper.data
            // This local value shadows the field, which checkHasMore has already updated.
            val hasMore = checkHasMore(data?.pagination)
            loadingCallback?.invoke(false)
            loadDataCallback(data?.list, hasMore)
        }
    }

    /**
     * 根据当前的分页状态加载下一页接口数据并返回
     * @param loadingCallback 刷新开始/结束回调
     * @param loadFinishCallback 加载成功后的回调
     * @param loadMoreDataCallback 每次加载数据完成的回调,查询的数据
     *
     */
    fun tryLoadMore(
        req: Req,
        api: suspend (Req) -> BaseListResponse<Data>,
        loadingCallback: ((Boolean) -> Unit)? = null,
        loadFinishCallback:(()->Unit)? = null,
        loadMoreDataCallback: (List<Data>?, hasMore: Boolean) -> Unit
    ) {
        if (!hasMore) {
            return
        }
        // Cleared before launching, so further calls stop at the guard until this load finishes;
        // the error branch sets it back so a retry can run.
        hasMore = false
        job?.cancel()
        job = scope.launch(Dispatchers.Main) {
            loadingCallback?.invoke(true)
                val result = getNetResultWithStatus(Dispatchers.IO) {
                    api(req.setPage(currentPage, pageSize))
                }
                val data = result.data
                // A failed or null response leaves currentPage unchanged and skips both data
                // callbacks, so the next call requests the same page again.
                if (result.netStatus != NetStatus.EXCEPTION && data != null) {
                    val hasMore = checkHasMore(data.pagination)
                    loadMoreDataCallback(data.list, hasMore)
                    loadFinishCallback?.invoke()
                } else {
                    //报错时可点击重新加载
                    hasMore = true
                }
            loadingCallback?.invoke(false)
        }
    }
}
