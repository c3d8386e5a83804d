/*
 * List response whose data is created on demand, so its setters can be chained without null checks
 * on data.
 */
package com.alvotec.core.base

import java.io.Serializable

open class BaseListResponse<T> : BaseResponse<BaseListData<T>?>(), Serializable {

    companion object {
        const val serialVersionUID = -109L
    }

    private fun initData() {
        if (data == null) {
            data = BaseListData()
        }
    }

    /**
     * Copies pagination, message and code from another response but not its list; a null source
     * still leaves data non-null.
     */
    fun clone(result: BaseListResponse<*>?) {
        initData()
        if (result == null) {
            return
        }
        data?.pagination = result.data?.pagination
        message = result.message
        code = result.code
    }

    fun setList(list: List<T>?): BaseListResponse<T> {
        initData()
        data?.list = list
        return this
    }

    fun setPagination(page_size: Int, current_page: Int): BaseListResponse<T> {
        initData()
        // The page size is stored as per_page.
        data?.pagination = Pagination(per_page = page_size, current_page = current_page)
        return this
    }
}
