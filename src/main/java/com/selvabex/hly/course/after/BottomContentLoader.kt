package com.selvabex.hly.course.after

import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.UserCourseLiveEntity
import com.ixrotix.business.manager.ApiManager
import app.course.chapter.LiveCell
import com.selvabex.huileya.R.id as IdRes2
import kotlinx.coroutines.Dispatchers

class BottomContentLoader(private val course: CourseEntity, private val activity: HLYCourseListActivity, private val showLoading: Boolean) {
    suspend fun load() {
        if (!activity.isFinishing && showLoading) activity.findViewById<FixBugSwipeRefreshLayout>(IdRes2.rl_bottom).isRefreshing = true
        // Only a course type of 1 sends the course id; all others send 0
        val bottomResult = getNetResultWithStatus(Dispatchers.IO) { ApiManager.Instance.userCourseApi.getCourseLives(course.id, if (activity.courseType == 1) activity.courseId.toPositiveOrZero() else 0) }
        // Cleared only after the request returns, so old rows stay visible while loading and every
        // outcome replaces them.
        activity.bottomAdapterOf().clear()
        if (bottomResult.netStatus == NetStatus.NORMAL) {
            // A normal status with a null or empty list shows the same empty cell as an EMPTY
            // status.
            val bottomList = bottomResult.data as List<UserCourseLiveEntity>?
            if (bottomList.isNullOrEmpty()) activity.bottomAdapterOf().showEmptyCell()
            else
                bottomList.forEach {
                    // A missing course or teacher gives an empty teacher name.
                    activity.bottomAdapterOf().add(LiveCell(it, activity.getCourseWithTeacherOf()?.teacher?.name ?: "", activity))
                }
        } else
            if (bottomResult.netStatus == NetStatus.EMPTY)
                activity.bottomAdapterOf().showEmptyCell()
            else activity.bottomAdapterOf().showErrorCell()
        // Turns off the spinner from the start, under the same conditions.
        if (!activity.isFinishing && showLoading) activity.findViewById<FixBugSwipeRefreshLayout>(IdRes2.rl_bottom).isRefreshing = false
    }
}
