/*
 * Pages through class records twenty at a time into the records list, and checks whether a
 * record's video is locked before playback; both report to the UI as one-shot string events.
 * Callers pass refresh=true to restart at page 1, or false to append the next page, then read
 * records and hasMore once load_data_finish arrives.
 */
package com.ixrotix.course.viewmodel

import androidx.lifecycle.MutableLiveData
import app.context.toast.ToastUtil
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.ClassRecordEntity
import com.ixrotix.business.data.req.GetSeeClassRecordReq
import com.ixrotix.business.data.req.GetVideoLockStatusReq
import com.ixrotix.business.manager.ApiManager

class SeeClassRecordListViewModel : BaseViewModel() {

    /**
     * Next page to request; advanced only when a successful response carries pagination.
     */
    var page = 1
    var statusFilter = ""
    val records: MutableList<ClassRecordEntity> = mutableListOf()
    var hasMore = false
    val events = MutableLiveData<Event<String>>()
    /**
     * 是否重新加载数据
     */
    var needsReload = false

    /**加载失败*/
    var loadFailed = false

    fun loadData(status: String, finished: Int, refresh: Boolean = true) {
        if (refresh) {
            page = 1
        }
        loadFailed = false
        requestSingle({
            ApiManager.userApi.getClassRecords(
                GetSeeClassRecordReq(
                    status,
                    finished,
                    page,
                    20
                )
            )
        }, {
            // Clearing here, not before the request, keeps the old rows until the reload's
            // response arrives.
            if (refresh && records.isNotEmpty()) {
                records.clear()
            }
            if (it.isSuccess()) {
                // page moves past the page just loaded, so hasMore means it does not exceed
                // total_page: loading page 3 of 3 leaves page 4 and hasMore false.
                it.data?.let { data ->
                    data.pagination?.let { page ->
                        this.page++
                        hasMore = page.total_page?.let { total -> this.page <= total } ?: false
                    }
                }
                if (it.data?.list.isNullOrEmpty()) {
                    hasMore = false
                } else {
                    records.addAll(it.data?.list ?: emptyList())
                }
            } else {
                hasMore = false
            }
            // Posted here and in the error callback, so every load ends with this event.
            events.value = Event("load_data_finish")
        }, {
            loadFailed = true
            events.value = Event("load_data_finish")
        })
    }

    fun checkLockStatus(
        itemCard: Int,
        coursePlanId: Int,
        allocationID: Int,
        itemInRelationId: Int,
        disciplineCardItemCardId: Int,
        itemCardId: Int,
        teacherId: Int,
    ) {
        val req = GetVideoLockStatusReq(
            itemCard,
            coursePlanId,
            allocationID,
            itemInRelationId,
            disciplineCardItemCardId,
            itemCardId,
            teacherId
        )
        requestSingle(
            {
                ApiManager.userApi.getVideoLockStatus(req)
            },
            {
                // A failed response counts as locked; only a successful one whose status is not 1
                // posts video_not_lock.
                if (!it.isSuccess() || it.data?.status == 1) {
                    ToastUtil.show("视频被锁，不可观看视频")
                } else {
                    events.value =Event("video_not_lock")
                }
            },
            {
                ToastUtil.show("获取视频信息失败")
            })
    }
}
