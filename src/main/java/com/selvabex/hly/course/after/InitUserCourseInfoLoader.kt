/*
 * Loads course details for courseId on the IO dispatcher behind a loading dialog. It then stores
 * them, binds the header and starts content loading.
 */
package com.selvabex.hly.course.after

import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers

/** 加载课程详情 */
internal suspend inline fun initUserCourseInfoInlined(activity: HLYCourseListActivity) {
    HLYCourseListActivity.getViewDisplayOf(activity).showLoadingDialog()
    val resp = getNetResultWithStatus(Dispatchers.IO) {
        ApiManager.Instance.userCourseApi.getCourseInfo(activity.courseId)
    }
    // The chain runs only when handleNetStatus returns false. resp.data is passed to all three
    // calls as it is, even if null.
    if (!HLYCourseListActivity.getViewDisplayOf(activity).handleNetStatus(resp.netStatus)) {
        HLYCourseListActivity.setCourseWithTeacher(activity, resp.data)
        HLYCourseListActivity.invokeBindHeader(activity, resp.data)
        HLYCourseListActivity.invokeInitContent(activity, resp.data)
    }
    HLYCourseListActivity.getViewDisplayOf(activity).dismissLoadingDialog()
}
