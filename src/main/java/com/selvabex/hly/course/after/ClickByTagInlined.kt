/*
 * Shows a loading dialog and queries the user-course API on the IO dispatcher for the wares of one
 * live entry. If there are none it shows a toast; otherwise it opens the live data list page with
 * the course ids, the live ids and the live name. It then closes the dialog.
 */
package com.selvabex.hly.course.after

import app.context.toast.ToastUtil
import com.selvabex.huileya.R
import app.router.PageRouter
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.UserCourseLiveEntity
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers

/** 查询直播资料，有资料时跳转到资料列表，否则提示无资料 */
internal suspend inline fun clickByTagInlined(
    activity: HLYCourseListActivity,
    entity: UserCourseLiveEntity,
) {
    HLYCourseListActivity.getViewDisplayOf(activity).showLoadingDialog()
    val resp = getNetResultWithStatus(Dispatchers.IO) {
        ApiManager.Instance.userCourseApi.getWaresByLive(
            when (activity.courseType) {
                1 -> activity.courseId.toPositiveOrZero()
                else -> 0
            },
            entity.course_id,
            entity.livepackage_id,
            entity.id
        )
    }
    // A null response body, a null list and an empty list all count as having no data.
    if (resp.data?.list.isNullOrEmpty()) {
        ToastUtil.showToast(R.string.no_learn_data)
    } else {
        // This repeats the request's rule, so the list page gets the same unicourse id that the
        // query used.
        val unicourseId = when (activity.courseType) {
            1 -> activity.courseId.toPositiveOrZero()
            else -> 0
        }
        val card = PageRouter.createCard(activity, "learn_data_live_list")
        card.withInt("arg_unicourse_id", unicourseId)
        card.withInt("arg_course_id", entity.course_id)
        card.withInt("arg_live_package_id", entity.livepackage_id)
        card.withInt("arg_live_id", entity.id)
        card.withString("arg_live_name", entity.rname)
        card.start()
    }
    HLYCourseListActivity.getViewDisplayOf(activity).dismissLoadingDialog()
}
