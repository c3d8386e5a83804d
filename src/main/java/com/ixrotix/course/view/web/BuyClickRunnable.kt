/*
 * Handles a buy click from the web page. It logs an analytics event, then, in the activity's
 * lifecycle scope and under a loading dialog, fetches the course detail on the IO dispatcher and
 * opens the order-confirm card with that detail.
 */
package com.ixrotix.course.view.web

import androidx.lifecycle.lifecycleScope
import app.rtc.audio.Analytics
import app.router.PageRouter
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.req.GetCourseDetailReq
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BuyClickRunnable(
    private val jsInterface: WebActivity.JsInterface,
    private val courseId: String
) : Runnable {

    override fun run() {
        Analytics.trackEvent("coursedetailepage_buy_click")

        // The coroutine is bound to the activity's lifecycle, so it is cancelled if the activity
        // is destroyed.
        jsInterface.activity.lifecycleScope.launch {
            jsInterface.activity.getViewDisplay().showLoadingDialog()

            val response = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.Instance.courseApi
                    .courseDetail(GetCourseDetailReq(courseId.toInt()))
            }

            // When the response has no data, no card is opened, but the dialog is still dismissed
            // below.
            response.data?.let {
                val card = PageRouter.createCard(jsInterface.activity, "hly_order_confirm", 900)
                // The single detail is wrapped in an ArrayList so it can be passed as a
                // Serializable argument.
                card.withSerializable(
                    "arg_order_confirm_list",
                    arrayListOf(
                        it
                    )
                )
                card.start()
            }

            jsInterface.activity.getViewDisplay().dismissLoadingDialog()
        }
    }

}
