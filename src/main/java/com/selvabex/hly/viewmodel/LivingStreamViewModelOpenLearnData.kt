/*
 * Checks on IO whether the live courseware is locked, then either opens the learning-data list
 * page or shows a toast. A network failure shows the result's message, and an is_lock value of 1
 * shows the lock hint.
 */
package com.selvabex.hly.viewmodel

import android.app.Activity
import app.router.PageRouter
import app.ui.util.intOrZero
import app.context.toast.ToastUtil as ToastUtils
import com.selvabex.huileya.R.string as Strings
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.LiveWareIsLockEntity
import kotlinx.coroutines.Dispatchers

suspend fun LivingStreamViewModel.openLearnData(activity: Activity, livepackageId: Int?, name: String) {
    val openStatus = getNetResultWithStatus(Dispatchers.IO) { openLearnDataStatus() }
    openStatus.run {
        if (this.netStatus == NetStatus.NORMAL) {
            // Any other value, including null data or a null is_lock, counts as unlocked, and the
            // page opens with ids from courseIdEntity plus the package id and name passed in.
            if (((this.data as LiveWareIsLockEntity?)?.is_lock ?: 0) != 1) {
                PageRouter.createCard(activity, "learn_data_live_list")
                    .withInt(
                        "arg_unicourse_id",
                        courseIdEntity.unionCourseId.intOrZero
                    )
                    .withInt("arg_course_id", courseIdEntity.excellentCourseId)
                    .withInt("arg_live_package_id", livepackageId)
                    .withInt("arg_live_id", courseIdEntity.liveId)
                    .withString("arg_live_name", name).start()
            } else {
                ToastUtils.showRes(Strings.live_lock_hint)
            }
        } else {
            ToastUtils.show(this.msg)
        }
    }

}
