/*
 * Fetches the user's courses for the activity's courseId on the IO dispatcher, selects the first
 * course and fills the tab adapter with the whole list.
 */
package com.selvabex.hly.course.after

import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers

/** 加载初始课程内容 */
internal suspend inline fun initContentInlined(
    activity: HLYCourseListActivity,
    data: CourseWithTeacherEntity
) {
    val response = getNetResultWithStatus(Dispatchers.IO) {
        ApiManager.Instance.userCourseApi.getUserCourses(activity.courseId)
    }
    val list = response.data?.list
    // A null or empty list leaves both the selection and the tabs unchanged.
    if (list.isNullOrEmpty()) return
    HLYCourseListActivity.setSelectedCourse(activity, list[0])
    HLYCourseListActivity.tabAdapterOf(activity).updateTabs(list)
}
