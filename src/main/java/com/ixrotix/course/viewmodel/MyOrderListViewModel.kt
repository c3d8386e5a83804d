/*
 * Holds a paged order list and sends cancel, delete and list requests through requestSingle.
 * loadData resets paging on refresh and appends each page into the one mutable list held by
 * orderList. It then advances page and recomputes hasMore from the response pagination. The list
 * success and fail callbacks both post "load_data_finish". Cancel and delete post
 * "edit_data_success" on success or show the response tipmsg.
 */
package com.ixrotix.course.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import com.ixrotix.business.data.req.CancelAndDeleteMyOrderReq
import com.ixrotix.business.manager.ApiManager
import app.context.toast.ToastUtil

class MyOrderListViewModel : BaseViewModel() {


    /**
     * Pages are appended to this same list in place, without setValue. This LiveData therefore
     * does not notify observers of new items on its own.
     */
    val orderList = MutableLiveData<MutableList<MultiItemEntity>>().apply {
        value = mutableListOf()
    }
    val events = MutableLiveData<Event<String>>()

    /**
     * This flag is reset to false on every loadData call and set to true only in the fail
     * callback.
     */
    var loading = false

    var page: Int = 1

    var hasMore = true

    fun cancelOrder(order: String) {
        requestSingle(respInvoker = {
            ApiManager.Instance.orderApi.cancelOrder(CancelAndDeleteMyOrderReq(order))
        }, successCallback = {
            if (it.isSuccess()) {
                events.value = Event("edit_data_success")
            } else {
                ToastUtil.show(it.tipmsg)
            }
        })
    }

    fun deleteOrder(order: String) {
        requestSingle(respInvoker = {
            ApiManager.Instance.orderApi.deleteOrder(CancelAndDeleteMyOrderReq(order))
        }, successCallback = {
            if (it.isSuccess()) {
                events.value = Event("edit_data_success")
            } else {
                ToastUtil.show(it.tipmsg)
            }
        })
    }

    fun loadData(type: String, refresh: Boolean = true) {
        // An empty type sends no status filter. A type that is not numeric throws
        // NumberFormatException before any request is made.
        val orderStatus = if (type.isNotEmpty()) type.toInt() else null
        loading = false
        if (refresh) {
            page = 1
            hasMore = true
        }
        requestSingle(respInvoker = {
            ApiManager.Instance.orderApi.myOrderList(orderStatus, page, 15)
        }, successCallback = {
            if (refresh) {
                // The clear runs before the success check, so a refresh whose response is not a
                // success still leaves the list empty.
                if (orderList.value!!.isNotEmpty()) {
                    orderList.value!!.clear()
                }
            }
            if (it.isSuccess()) {
                L.h(it.data?.list?.size.toString(), "size ------->")
                it.data?.let { data ->
                    val list = data.list
                    if (!list.isNullOrEmpty()) {
                        orderList.value!!.addAll(list)
                    }
                }
                it.data?.apply {
                    // Pagination is read only after a page is consumed. For example, with
                    // total_page 3, the first load moves page from 1 to 2 and hasMore is true.
                    // After the third page, page is 4 and hasMore becomes false.
                    pagination?.let { pa ->
                        page++
                        hasMore = pa.total != null && pa.total_page != null && page <= pa.total_page!!
                    }
                }
            }
            events.value = Event("load_data_finish")
        }, failCallback = {
            loading = true
            events.value = Event("load_data_finish")
        })
    }

    override fun onCleared() {
        super.onCleared()
        orderList.value!!.clear()
    }
}
