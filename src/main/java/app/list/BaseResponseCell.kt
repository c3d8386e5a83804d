/*
 * Presenter base for cells that take a whole response instead of a converted list: both list
 * conversions yield null, loading is always allowed because enabled is a constant true, and
 * onEmptyResponse hands the response to the subclass's applyResponse.
 */
package app.list

import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.LmAdapter

abstract class BaseResponseCell : BaseListPresenter() {
    val enabled: Boolean = true

    override fun isLoadable(): Boolean {
        return enabled
    }

    abstract fun applyResponse(lmAdapter: LmAdapter, response: BaseResponse<*>)

    override fun convertMoreList(response: BaseListResponse<Any>?): List<BaseContentProvider>? {
        return null;
    }

    override fun convertList(response: BaseListResponse<Any>?): List<BaseContentProvider>? {
        return null
    }

    override fun onEmptyResponse(
        lmAdapter: LmAdapter,
        response: BaseResponse<*>
    ) {
        applyResponse(lmAdapter, response)
    }
}
