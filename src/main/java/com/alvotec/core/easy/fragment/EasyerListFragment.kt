/*
 * Turns EasyListFragment into a page driven by the presenter from getListHelper: the request URL,
 * response type, request building, item conversion and paging checks are all answered by it. Each
 * hook calls getListHelper anew, so whatever state those hooks share lives in the object it
 * returns.
 */
package com.alvotec.core.easy.fragment

import app.list.BaseListPresenter
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import java.lang.reflect.Type

/**
 *
 * desc : 更加精简的列表fragment，配合BaseListRequest使用。
 */
abstract class EasyerListFragment : EasyListFragment() {
    /**
     * 获取帮助类
     */
    abstract fun getListHelper(): BaseListPresenter

    override val requestUrl: String get() = getListHelper().getListKey()

    override fun useJsonApi() = getListHelper().isRefreshable()

    override fun isCustomResponse() = getListHelper().isLoadable()

    /**
     * A custom response ends paging: setHasNextPage(false) is set before onEmptyResponse gets the
     * adapter and the response.
     */
    override fun handleCustomResponse(response: BaseResponse<*>) {
        setHasNextPage(false)
        getListHelper().onEmptyResponse(adapter, response)
    }

    override val responseType: Type get() = getListHelper().getItemType()

    override fun needsResponseExtract(): Boolean = getListHelper().isPageable()

    override fun extractListResponse(response: BaseResponse<*>) =
            getListHelper().toListResponse(response)

    /**
     * Here the response may be null, unlike in interceptLoadMore, so isEmptyPage has to handle a
     * null response.
     */
    override fun interceptRefreshResponse(
            response: BaseListResponse<Any>?,
            request: BaseListRequest,
    ): Boolean = getListHelper().isEmptyPage(response, request)

    override fun interceptLoadMore(
            response: BaseListResponse<Any>,
            request: BaseListRequest,
    ): Boolean = getListHelper().isLastPage(response, request)

    override fun normalizeResponse(baseResponse: BaseResponse<*>) {
        getListHelper().fillEmptyList(baseResponse)
    }

    override fun createRequest(): BaseListRequest = getListHelper().buildRequest()

    override fun buildItems(response: BaseListResponse<Any>) =
            getListHelper().convertList(response)

    override fun buildMoreItems(response: BaseListResponse<Any>) =
            getListHelper().convertMoreList(response)
}
