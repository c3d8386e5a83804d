/*
 * Holds the user's Q&A service list in LiveData, fills it from one API request and hands out
 * status-filtered copies for display, so filters only see items already loaded.
 */
package com.ixrotix.course.viewmodel

import androidx.lifecycle.MutableLiveData
import app.context.toast.ToastUtil
import com.alvotec.core.base.BaseViewModel
import com.ixrotix.business.data.raw.SubjectQAEntity
import com.ixrotix.business.data.req.GetMyQAServiceReq
import com.ixrotix.business.manager.ApiManager

class MyQAServiceViewModel : BaseViewModel() {

    /**答疑列表*/
    val qaList = MutableLiveData<MutableList<SubjectQAEntity>>()

    /**加载失败*/
    var loadFailed = false

    init {
        // Starts non-null so the !! reads below hold before any load.
        qaList.value = ArrayList()
    }

    /**根据答疑状态筛选集合
     * @param status 答疑状态，0-全部
     * */
    fun filterByStatus(status: Int): MutableList<SubjectQAEntity> {
        if (status == 0) {
            // A copy, so the adapter's setNewInstance sees a new list and redraws.
            return ArrayList(qaList.value!!)
        } else {
            val result = ArrayList<SubjectQAEntity>()
            // Keeps exact status matches only; e.g. statuses [1,2,2] filtered by 2 give a new
            // two-item list.
            qaList.value!!.forEach { item ->
                if (item.status == status) {
                    result.add(item)
                }
            }
            return result
        }
    }

    fun loadData() {
        loadFailed = false
        requestSingle({ ApiManager.userApi.getMyQaServices(GetMyQAServiceReq(0)) }, false, {
            if (it.isSuccess() && !it.data?.list.isNullOrEmpty()) {
                qaList.value!!.addAll(it.data?.list!!)
                // addAll changes the list in place without notifying, so assigning the same list
                // back pushes it to observers.
                qaList.value = qaList.value
            } else {
                ToastUtil.show(it.tipmsg)
            }
        }, {
            loadFailed = true
        })
    }
}
