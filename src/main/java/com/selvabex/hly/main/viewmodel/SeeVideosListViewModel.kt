/*
 * Loads the free courses of subjectId 50 per page into courses and tells the view through
 * "load_data_finished" after both success and failure, with loadFailed telling the two apart. page
 * and hasMore persist across calls, so loadData(false) continues from the next page and loadData()
 * starts over at page 1.
 */
package com.selvabex.hly.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.util.intOrZero
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.HLYFreeCourseWithTeacherEntity
import com.ixrotix.business.manager.ApiManager

class SeeVideosListViewModel : BaseViewModel() {

    var subjectId: Int? = null

    var loadFailed = false

    var page = 1

    var hasMore = true

    val eventLiveData = MutableLiveData<Event<String>>()

    val courses = mutableListOf<HLYFreeCourseWithTeacherEntity>()

    fun loadData(refresh: Boolean = true) {
        if (refresh) {
            page = 1
            hasMore = true
        }

        loadFailed = false
        requestSingle({
            ApiManager.hlyApi.hlyFreeCourseList(subjectId, page, 50)
        }, {
            if (it.isSuccess()) {
                // The old list is cleared only once a refresh succeeds, so a failed refresh keeps
                // showing the previous items.
                if (refresh && courses.isNotEmpty()) {
                    courses.clear()
                }

                it.data?.list?.let { list ->
                    if (list.isNotEmpty()) {
                        courses.addAll(list)
                    }
                }

                // page advances only on success, so a failed load retries the same page.
                page++

                it.data?.pagination?.total?.let { total ->
                    hasMore = total.toInt() > courses.size
                }

                // 如果本页数据小于最大值，代表无数据
                if (it.data?.list?.size.intOrZero() < 50) {
                    // A short page ends paging even if total says otherwise. With total 120: after
                    // two pages courses holds 100 and hasMore is true; a third page of 20 gives
                    // 120 items and fewer than 50, so hasMore becomes false.
                    hasMore = false
                }
            }
            eventLiveData.value = Event("load_data_finished")
        }, {
            loadFailed = true
            eventLiveData.value = Event("load_data_finished")
        })
    }
}
