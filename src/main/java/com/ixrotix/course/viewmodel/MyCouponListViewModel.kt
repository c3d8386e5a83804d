/*
 * Loads the user's coupon list in a coroutine and publishes it to LiveData. The network call runs
 * on the IO dispatcher, and any exception from it becomes a null response. The result is handled
 * back in viewModelScope. A normal load shows and hides the loading indicator through
 * mShowLoading. A refresh skips that indicator and ends with a "get_coupon_list_back" message
 * event instead.
 */
package com.ixrotix.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.MyCouponEntity
import com.ixrotix.business.data.req.GetMyCouponListReq
import com.ixrotix.business.data.resp.MyCouponListResp
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCouponListViewModel : BaseViewModel() {


    val messageEvent = MutableLiveData<Event<String>>()

    val couponList = MutableLiveData<List<MyCouponEntity>?>()

    fun getCouponList(refresh: Boolean) {
        viewModelScope.launch {
            if (!refresh) {
                mShowLoading.value = Event(true)
            }
            setLoading(false)
            // The try/catch keeps an exception from cancelling the coroutine. The failure shows up
            // only as a null response, which skips the data update below.
            val response: MyCouponListResp? = withContext(Dispatchers.IO) {
                try {
                    ApiManager.Instance.couponApi.myCouponList(GetMyCouponListReq(0))
                } catch (ex: Exception) {
                    null
                }
            }
            setLoading(response == null)
            // A response that is not a success also leaves couponList and the expire count
            // unchanged.
            if (response != null && response.isSuccess()) {
                response.data?.let {
                    it.will_expire_num?.let { num ->
                        setWillExpireNum(num)
                    }
                    // A null list leaves couponList untouched; an empty list replaces earlier items.
                    if (it.list != null) {
                        couponList.value = it.list
                    }
                }
            }
            // One of these two signals is sent at the end of every call, whether or not the
            // request succeeded.
            if (!refresh) {
                mShowLoading.value = Event(false)
            } else {
                messageEvent.value = Event("get_coupon_list_back")
            }
        }
    }

    fun setWillExpireNum(num: Int) {
    }

    fun setLoading(loading: Boolean) {

    }
}
