/*
 * Two screen helpers: one asks for external storage write permission and, once it is granted,
 * routes to the learning data detail page with course, ware and subject arguments; the other sets
 * the view config shared by child fragments.
 */
package com.selvabex.hly.video.plugin

import android.Manifest
import app.router.PageRouter
import app.device.AppUtils
import com.selvabex.huileya.R
import app.widget.dialog.createDialog
import app.widget.dialog.showIfAllowed
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.ViewConfig
import com.alvotec.core.util.PermissionUtil

/**
 * 摘要: 申请存储权限后打开学习资料详情页
 */
 fun openDetailAfterPermissionRequest( activity: BaseActivity, unicourseId:Int?, courseId:Int?, wareId:Int?, subjectName:String?, wareSize:Int? ) {
    // Three callbacks are passed: the first runs on grant, the second gets a proceed handle to
    // continue or cancel the request, and the third receives the permissions and sends the user to
    // the settings page.
    PermissionUtil.requestPermissions(
        activity,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        {
            PageRouter.createCard(activity, "learn_data_detail").apply {
                // The nullable ids are passed on unchanged to the route card.
                withInt("arg_unicourse_id", unicourseId)
                withInt("arg_course_id", courseId)
                withInt("arg_ware_id", wareId)
                withString("arg_subject_name", subjectName)
                withInt("arg_ware_size", wareSize)
                start()
            }
        },
        { context, _, proceed ->
            createDialog(context, activity).also {
                it.message(R.string.save_learn_data_need_sd_permission)
                it.negativeButton(R.string.cancel) {
                    proceed.cancel()
                    // Refusing cancels the request and also finishes the calling activity, so the
                    // user leaves the screen.
                    AppUtils.finishActivity(activity)
                }
                it.positiveButton(R.string.grant_permission) {
                    // Continues the pending permission request.
                    proceed.execute()
                }
            }.showIfAllowed()
        },
        { permissions ->
            PermissionUtil.jumpToSettingPage(activity, permissions)
        }
    )
}

/**
 * Turns off dark status bar text and turns on immersion; HLYMsgListFragment calls it before
 * setting its layout.
 */
fun ViewConfig.setChildFragmentConfig() {
    apply {
        useDarkStatusTextColor = false
        needImmersion = true
    }
}
