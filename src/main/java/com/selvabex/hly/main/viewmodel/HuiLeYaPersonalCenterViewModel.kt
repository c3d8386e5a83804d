/*
 * Backs a personal center screen by firing independent requestSingle calls and publishing results
 * through LiveData: video lock status as a one-shot Event, study duration, and the first ten class
 * records. Only a successful, non-empty record list replaces the current records, so failures keep
 * what is shown.
 */
package com.selvabex.hly.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.context.toast.ToastUtil
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.ClassRecordEntity
import com.ixrotix.business.data.raw.GetStudyTimesEntity
import com.ixrotix.business.data.req.GetSeeClassRecordReq
import com.ixrotix.business.data.req.GetVideoLockStatusReq
import com.ixrotix.business.manager.ApiManager

class HuiLeYaPersonalCenterViewModel : BaseViewModel() {
    var needReload = false
    val classRecords = MutableLiveData<MutableList<ClassRecordEntity>>()
    val lockEvent = MutableLiveData<Event<String>>()
    val studyTimesData = MutableLiveData<GetStudyTimesEntity>()
    var enableAutoLoad = true

    init {
        // Seeded with an empty list so loadSeeClassRecord can clear and refill it through !!
        // without a null check.
        classRecords.value = ArrayList()
    }

    fun checkLockStatus(
        id: Int,
        academicYearId: Int,
        subjectId: Int,
        semesterId: Int,
        chapterId: Int,
        videoId: Int,
        videoType: Int
    ) {
        // Parameters land in differently named request fields, e.g. id becomes is_live and
        // videoType becomes chapter_id.
        val req = GetVideoLockStatusReq(
            is_live = id,
            live_id = academicYearId,
            course_type = subjectId,
            course_id = semesterId,
            excellent_id = chapterId,
            chapter_parent_id = videoId,
            chapter_id = videoType
        )
        requestSingle({
            ApiManager.Instance.userApi.getVideoLockStatus(req)
        }, {
            if (it.isSuccess()){
                // Any status other than 1, including null data, counts as unlocked and emits the
                // event; status 1 or a failed response falls through to the toast.
                if (it.data?.status != 1){
                    lockEvent.value = Event("video_not_lock")
                    return@requestSingle
                }
            }
            //视频是锁定状态或请求未成功, 提示不可观看
            ToastUtil.show("视频被锁，不可观看视频")
        }, {
            ToastUtil.show("获取视频信息失败")
        })
    }

    fun getStudyTimes() {
        requestSingle({
            ApiManager.Instance.userApi.getStudyDuration()
        }, {
            if (it.isSuccess() && it.data != null) {
                studyTimesData.value = it.data
            }
        })
    }

    fun loadSeeClassRecord() {
        requestSingle({
            ApiManager.Instance.userApi.getClassRecords(
                GetSeeClassRecordReq("all", 0,1,10)
            )
        }, {
            if (it.isSuccess() && it.data?.list?.isNotEmpty() == true) {
                classRecords.value!!.clear()
                classRecords.value!!.addAll(it.data?.list!!)
                // Reassigning the same mutated list triggers observers, which in-place changes
                // alone do not.
                classRecords.value = classRecords.value
            }
        })
    }


}
