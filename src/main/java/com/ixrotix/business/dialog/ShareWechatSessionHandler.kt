/*
 * Takes the share bitmap and sends the ShareDialog's title, content and url through
 * ThirdApiManager.shareToWechat without a type argument, after logging an analytics event chosen
 * by the dialog's type. Types other than teacher, delicacy_course and course_list log no event but
 * still share.
 */
package com.ixrotix.business.dialog

import android.graphics.Bitmap
import app.thirdapi.ThirdApiManager
import app.rtc.audio.Analytics

class ShareWechatSessionHandler(private val listener: ShareDialog.ItemClickListener) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        val shareDialog = listener.dialog
        when (shareDialog.type) {
            "teacher" -> Analytics.instance.trackEvent("teacherdetail_share_friend_click")
            "delicacy_course" -> {
                Analytics.instance.trackEvent("coursedetailepage_share_friend_click")
            }
            "course_list" -> Analytics.instance.trackEvent("learningcoursedetail_share_friend_click")
        }

        ThirdApiManager.instance.shareToWechat(
            shareDialog.title, shareDialog.content,
            shareDialog.url,
            bitmap
        )
    }

}
