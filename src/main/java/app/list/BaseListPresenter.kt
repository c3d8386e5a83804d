/*
 * Base for list screens that describes how a list request is built and how its paged response
 * becomes content providers. Subclasses must supply the list key, the item type, the request and
 * both conversions. The paging and refresh flags and the empty-page and last-page checks default
 * to false, and toListResponse defaults to null.
 */
package app.list

import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.LmAdapter
import java.lang.reflect.Type

abstract class BaseListPresenter {

    open fun isLoadable() = false
    open fun isRefreshable() = false
    open fun isPageable() = false

    abstract fun getListKey(): String

    abstract fun getItemType(): Type

    abstract fun buildRequest(): BaseListRequest

    abstract fun convertMoreList(item: BaseListResponse<Any>?): List<BaseContentProvider>?

    abstract fun convertList(item: BaseListResponse<Any>?): List<BaseContentProvider>?

    open fun isEmptyPage(item: BaseListResponse<Any>?, request: BaseListRequest): Boolean {
        return false
    }

    open fun isLastPage(item: BaseListResponse<Any>, request: BaseListRequest): Boolean {
        return false
    }

    open fun fillEmptyList(item: BaseResponse<out Any?>) {
        // Responses that are not list responses, or that have no data, are left alone. Only a null
        // list is replaced with an empty one.
        val item = item as? BaseListResponse<Any>
        if (item?.data?.list == null) item?.data?.list = mutableListOf()
    }

    open fun onEmptyResponse(adapter: LmAdapter, item: BaseResponse<out Any?>) {
    }

    open fun toListResponse(item: BaseResponse<*>?): BaseListResponse<Any>? {
        return null
    }
}
