/*
 * Keeps the state of a course detail screen: getVideoDetail fetches the course and fills teacher,
 * course, bought and viewCount, which the layout binds to. playOrApply and onStudyClick branch on
 * bought, so they only act correctly after a detail response has arrived. Navigation and dialogs
 * are left to the view, which receives plain string events through eventLiveData, for example
 * "to_play_video" or "show_share".
 */
package com.selvabex.hly.main.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.drawable.StringIds
import app.context.toast.ToastUtil
import app.ui.util.formatCount
import app.ui.util.intOrZero
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.hasUserToken
import com.ixrotix.business.openVerifyCodeLogin
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.data.req.CourseIdReq
import com.ixrotix.business.data.req.GetCourseDetailReq
import com.ixrotix.business.data.resp.GetCourseDetailResp
import com.ixrotix.business.manager.ApiManager

class SeeVideosListDetailViewModel : BaseViewModel() {

    var courseId: Int? = null

    val eventLiveData = MutableLiveData<Event<String>>()

    val bought = ObservableBoolean()
    val teacher = ObservableField<TeacherEntity>()
    val course = ObservableField<CourseEntity>()

    val hasRight = ObservableBoolean()
    val free = ObservableBoolean()

    val viewCount = ObservableInt()
    /**
     * Passing viewCount as a dependency makes any change to it notify bindings of this field too,
     * and get recomputes the formatted text on each read instead of storing it.
     */
    val viewCountText = object : ObservableField<String>(viewCount) {
        override fun get(): String {
            return viewCount.get().formatCount()
        }
    }

    /**
     * Returns silently while courseId is unset, and opens the login screen instead of calling the
     * API when there is no user token. On success it sets bought, so the next playOrApply emits
     * "to_play_video", and posts true on "refresh_learn" for other screens listening on that bus.
     */
    fun applyCourse() {
        if (courseId == null) {
            return
        }
        if (!hasUserToken()) {
            openVerifyCodeLogin()
            return
        }

        requestSingle({
            ApiManager.hlyApi.giveFreeCourse(
                CourseIdReq(courseId)
            )
        }, {
            if (it.isSuccess()) {
                bought.set(true)
                ToastUtil.showResToast(StringIds.you_apply_success_to_learn_right_now)
                LiveEventBus.get<Boolean>("refresh_learn").post(true)
            } else {
                ToastUtil.showToast(it.tipmsg)
            }
        })
    }

    fun finishActivity() {
        eventLiveData.value = Event("finish_activity")
    }

    fun getVideoDetail(id: Int) {
        requestSingle({
            ApiManager.courseApi.courseDetail(
                GetCourseDetailReq(
                    id
                )
            )
        }, { courseDetailResp: GetCourseDetailResp ->
            courseDetailResp.data?.let { data ->
                data.teacher?.let { teacher ->
                    this.teacher.set(teacher)
                }
                data.info?.let { courseInfo ->
                    course.set(courseInfo)
                    // Only is_buy equal to 2 counts as bought; 1, null or any other value leaves
                    // bought false.
                    bought.set(courseInfo.is_buy == 2)
                    viewCount.set(courseInfo.view_count.intOrZero())
                }
                // Posted whenever the response has data, even when info or teacher is missing.
                LiveEventBus.get<Int>("to_see_watch_video").post(id.intOrZero())
            }
        })
    }

    /**
     * Unlike onStudyClick, a tap here on a course not yet bought starts the claim request.
     */
    fun playOrApply() {
        if (!bought.get()) {
            applyCourse()
        } else {
            eventLiveData.value = Event("to_play_video")
        }
    }

    fun showAdaptDevice() {
        eventLiveData.value = Event("show_adapt_device")
    }

    fun showShare() {
        eventLiveData.value = Event("show_share")
    }

    /**
     * Never claims the course; before a successful applyCourse it only shows a hint toast.
     */
    fun onStudyClick() {
        // 未领取课程
        if (!bought.get()) {
            ToastUtil.showResToast(StringIds.click_i_want_to_study_plz)
        } else {
            // 已经领取课程
            eventLiveData.value = Event("to_play_video")
        }
    }

}
