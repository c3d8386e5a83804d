/*
 * Loads a teacher's details and opens the teacher detail page with the result. It works inside a
 * coroutine on the activity's lifecycle scope. A loading dialog is shown first, the request runs
 * on the IO dispatcher, and the dialog is dismissed after the response is handled.
 */
package com.ixrotix.course.view.web

import androidx.lifecycle.lifecycleScope
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.data.req.GetTeacherDetailReq
import com.ixrotix.business.manager.ApiManager
import app.router.PageRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TeacherDetailRunnable(
    private val jsInterface: WebActivity.JsInterface,
    private val teacherId: String
) : Runnable {
    override fun run() {
        jsInterface.activity.lifecycleScope.launch {
            jsInterface.activity.getViewDisplay()
                .showLoadingDialog()
            val respBean: TeacherEntity? = getNetResultWithStatus(Dispatchers.IO) {
                // The request parses teacherId with toInt(), so an id that is not a decimal
                // integer throws before any request is sent.
                ApiManager.Instance.teacherApi.teacherDetail(
                    GetTeacherDetailReq(teacher_id = teacherId.toInt())
                )
            }.data
            // Only open the detail page when the request returned a teacher
            if (respBean != null) {
                PageRouter
                    .createCard(jsInterface.activity, "hly_teacher_detail")
                    .withSerializable("arg_teacher_data", respBean)
                    .start()
            }
            // The dialog is dismissed after the null check, so it closes whether or not a teacher
            // came back.
            jsInterface.activity.getViewDisplay()
                .dismissLoadingDialog()
        }

    }

}
