/*
 * Fills the fields of the HLY module's pages from their route parameters. bind matches the page by
 * its runtime type. For an activity it reads the intent extras, and for a fragment it reads the
 * arguments. It then copies each present key into a field or setter through an as? cast. load
 * registers this binder in the shared map, so the same instance serves every bind call.
 */
package com.alvotec.router.component

import app.router.ModuleBinder
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.data.raw.UpgradeCourseEntity
import com.ixrotix.business.data.raw.WebCourseEntity
import com.selvabex.hly.cache.CacheVideoActivity
import com.selvabex.hly.cache.OfflineCacheActivity
import com.selvabex.hly.cache.OfflineCacheLoadedActivity
import com.selvabex.hly.course.HLYDelicacySelectCourseListFragment
import com.selvabex.hly.course.HLYOpenCourseFragment
import com.selvabex.hly.course.HLYOpenCourseListFragment
import com.selvabex.hly.course.after.HLYCourseListActivity
import com.selvabex.hly.deposit.HLYDepositDetailFragment
import com.selvabex.hly.deposit.HLYMyDepositFragment
import com.selvabex.hly.deposit.HLYUesCourseFragment
import com.selvabex.hly.deposit.HlyDepositOtherFragment
import com.selvabex.hly.feedback.HLYCameraActivity
import com.selvabex.hly.feedback.HLYFeedBackActivity
import com.selvabex.hly.feedback.HLYHelpCenterFragment
import com.selvabex.hly.main.HLYInformationListFragment
import com.selvabex.hly.main.HLYProductionFragment
import com.selvabex.hly.main.HLYSeeVideosListActivity
import com.selvabex.hly.main.HLYSeeVideosListDetailActivity
import com.selvabex.hly.order.HLYOrderAgreementFragment
import com.selvabex.hly.order.HLYOrderConfirmActivity
import com.selvabex.hly.order.HLYOrderDetailFragment
import com.selvabex.hly.order.HLYOrderPayFragment
import com.selvabex.hly.order.WebPayActivity
import com.selvabex.hly.teacher.HLYTeacherDetailFragment
import com.selvabex.hly.teacher.HLYTeacherMainFragment
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import com.selvabex.hly.video.ls.HLYLivingStreamActivity
import com.selvabex.hly.video.plugin.HLYPhotoActivity
import com.selvabex.hly.video.vod.HLYVideoOnDemandActivity

/**
 * Copies route parameters of the HLY module's pages (see LinkHLY for the keys and types) from an
 * activity's intent extras or a fragment's arguments into the page's fields, in the form of
 * BinderAPP: a key is only checked for presence, then cast with as?, so a value of another type
 * reaches the page as null and an absent key leaves the page's own default.
 */
class BinderHLY : ModuleBinder {
    /**
     * Only the first matching branch runs. A page of no listed type falls through to the empty
     * else and is left untouched.
     */
    override fun bind(page: Any) {
        when (page) {
            is WebPayActivity -> {
                // Activities read intent extras. When there are no extras the whole block is
                // skipped and every field keeps the page's default.
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    // The presence test comes first. A key mapped to null counts as absent, so the
                    // field is not overwritten with null.
                    if (get("web_url") != null) {
                        // Only a stored String survives as?. A value of any other type assigns
                        // null.
                        page.payUrl = (get("web_url")) as? String
                    }
                    if (get("web_show_title") != null) {
                        // The flags need a stored Boolean. A string such as "true" fails the cast
                        // and sets showToolbar to null.
                        page.showToolbar = (get("web_show_title")) as? Boolean
                    }
                    if (get("web_can_refresh") != null) {
                        page.refreshEnabled = (get("web_can_refresh")) as? Boolean
                    }
                    if (get("web_need_immersion") != null) {
                        page.needImmersion = (get("web_need_immersion")) as? Boolean
                    }
                    if (get("use_dark_status_text") != null) {
                        page.darkStatusText = (get("use_dark_status_text")) as? Boolean
                    }
                    if (get("use_progress_loading") != null) {
                        page.useAnimation = (get("use_progress_loading")) as? Boolean
                    }
                    if (get("js_interface_fcn") != null) {
                        page.jsInterfaceName = (get("js_interface_fcn")) as? String
                    }
                }
            }
            is HLYOrderDetailFragment -> {
                // Fragments read their arguments, which are null when none were set. In that case
                // nothing is bound.
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_order_num") != null) {
                        page.orderNo = (get("arg_order_num")) as? String
                    }
                }
            }
            is HLYOrderConfirmActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_order_confirm_list") != null) {
                        // The cast checks only that the value is an ArrayList, not its element
                        // type. A list holding other elements is still assigned.
                        @Suppress("UNCHECKED_CAST")
                        page.courses = (get("arg_order_confirm_list")) as? ArrayList<CourseWithTeacherEntity>
                    }
                    if (get("arg_order_upgrade_confirm") != null) {
                        // The stored object must be an UpgradeCourseEntity. Any other class gives
                        // null.
                        page.upgradeCourse = (get("arg_order_upgrade_confirm")) as? UpgradeCourseEntity
                    }
                    if (get("arg_order_num") != null) {
                        page.remark = (get("arg_order_num")) as? String
                    }
                    if (get("arg_course_num") != null) {
                        page.invoiceTitle = (get("arg_course_num")) as? String
                    }
                    if (get("arg_pre_course_id") != null) {
                        page.taxNumber = (get("arg_pre_course_id")) as? String
                    }
                }
            }
            is HLYOrderPayFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_order_num") != null) {
                        // The order number is read from the same key that the order detail page
                        // uses for orderNo.
                        page.orderNumber = (get("arg_order_num")) as? String
                    }
                    if (get("arg_coupon_id") != null) {
                        page.couponId = (get("arg_coupon_id")) as? String
                    }
                    if (get("arg_order_type") != null) {
                        // Int keys need a stored Int. A Long such as 2L makes as? Int yield null,
                        // so orderType becomes null instead of 2.
                        page.orderType = (get("arg_order_type")) as? Int
                    }
                }
            }
            is HLYOrderAgreementFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_subject_ip_id") != null) {
                        // The same key feeds selectedId and subjectId on other pages below. Here
                        // it lands in orderId.
                        page.orderId = (get("arg_subject_ip_id")) as? Int
                    }
                }
            }
            is HLYPhotoActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_index") != null) {
                        // Each of the four keys is checked on its own, so a caller may pass any
                        // subset of them.
                        page.pageIndex = (get("arg_index")) as? Int
                    }
                    if (get("arg_allow_save") != null) {
                        page.canSave = (get("arg_allow_save")) as? Boolean
                    }
                    if (get("arg_image_urls") != null) {
                        // The element type goes unchecked here as well, just as with the course
                        // list.
                        @Suppress("UNCHECKED_CAST")
                        page.imageUrls = (get("arg_image_urls")) as? ArrayList<String>
                    }
                    if (get("arg_orientation") != null) {
                        page.orientation = (get("arg_orientation")) as? Int
                    }
                }
            }
            is HLYVideoOnDemandActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_web_course_entity") != null) {
                        // This key is cast to WebCourseEntity here and to WebLivingCourseEntity in
                        // the live branch, so each page takes only its own entity class.
                        page.course = (get("arg_web_course_entity")) as? WebCourseEntity
                    }
                    if (get("arg_subject_id") != null) {
                        page.recordId = (get("arg_subject_id")) as? String
                    }
                    if (get("arg_stu_course_id") != null) {
                        page.studyTag = (get("arg_stu_course_id")) as? String
                    }
                    if (get("arg_is_audition") != null) {
                        page.autoPlay = (get("arg_is_audition")) as? Boolean
                    }
                }
            }
            is HLYLivingStreamActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_web_course_entity") != null) {
                        // A WebCourseEntity sent under this key would give null here.
                        page.course = (get("arg_web_course_entity")) as? WebLivingCourseEntity
                    }
                    if (get("arg_subject_id") != null) {
                        page.subjectId = (get("arg_subject_id")) as? String
                    }
                    if (get("arg_stu_course_id") != null) {
                        page.stuCourseId = (get("arg_stu_course_id")) as? String
                    }
                    if (get("arg_play_video_type") != null) {
                        // Only a stored Int sets playVideoType. Any other stored type sets it to
                        // null.
                        page.playVideoType = (get("arg_play_video_type")) as? Int
                    }
                }
            }
            is HLYDelicacySelectCourseListFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_subject_ip_id") != null) {
                        // The selected id is an Int. The teacher and production pages below read
                        // this key the same way.
                        page.selectedId = (get("arg_subject_ip_id")) as? Int
                    }
                }
            }
            is HLYCourseListActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_course_id") != null) {
                        // Course id and type are cast to Int. The subject and study ids are cast
                        // to String.
                        page.courseId = (get("arg_course_id")) as? Int
                    }
                    if (get("arg_course_type") != null) {
                        page.courseType = (get("arg_course_type")) as? Int
                    }
                    if (get("arg_subject_id") != null) {
                        page.subjectId = (get("arg_subject_id")) as? String
                    }
                    if (get("arg_stu_course_id") != null) {
                        page.stuCourseId = (get("arg_stu_course_id")) as? String
                    }
                }
            }
            is HLYOpenCourseListFragment -> {
                // This page takes no parameters here. Its arguments are fetched, but no key is
                // copied.
                val paramsBundle = page.arguments
                paramsBundle?.apply {

                }
            }
            is HLYOpenCourseFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_open_course_id") != null) {
                        // targetId stays at its default when arg_open_course_id is absent.
                        page.targetId = (get("arg_open_course_id")) as? Int
                    }
                }
            }
            is HlyDepositOtherFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_deposit_type_id") != null) {
                        // A missing or null key leaves status at its default, and a non-Int value
                        // clears it to null.
                        page.status = (get("arg_deposit_type_id")) as? Int
                    }
                }
            }
            is HLYDepositDetailFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_deposit_course_id") != null) {
                        // The two keys are independent, so one may arrive without the other.
                        page.depositId = (get("arg_deposit_course_id")) as? Int
                    }
                    if (get("arg_user_deposit_id") != null) {
                        page.userDepositId = (get("arg_user_deposit_id")) as? Int
                    }
                }
            }
            is HLYMyDepositFragment -> {
                // No key is read for this page. Its arguments are fetched but left unused.
                val paramsBundle = page.arguments
                paramsBundle?.apply {

                }
            }
            is HLYUesCourseFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_deposit_course_id") != null) {
                        // Same two keys as the deposit detail page, mapped to depositCourseId and
                        // userDepositId.
                        page.depositCourseId = (get("arg_deposit_course_id")) as? Int
                    }
                    if (get("arg_user_deposit_id") != null) {
                        page.userDepositId = (get("arg_user_deposit_id")) as? Int
                    }
                }
            }
            is OfflineCacheLoadedActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_course_type") != null) {
                        // The cache pages map their keys the same way, both here and in
                        // OfflineCacheActivity below.
                        page.chapterId = (get("arg_course_type")) as? Int
                    }
                    if (get("arg_course_id") != null) {
                        page.courseId = (get("arg_course_id")) as? Int
                    }
                }
            }
            is CacheVideoActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_index") != null) {
                        // This value goes through a setter rather than a field. A non-Int value is
                        // passed as null, while an absent key skips the call entirely.
                        page.setInitialTab((get("arg_index")) as? Int)
                    }
                }
            }
            is OfflineCacheActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_course_type") != null) {
                        page.chapterId = (get("arg_course_type")) as? Int
                    }
                    if (get("arg_course_id") != null) {
                        page.courseId = (get("arg_course_id")) as? Int
                    }
                }
            }
            is HLYHelpCenterFragment -> {
                // Matched so it ends here with nothing bound.
                val paramsBundle = page.arguments
                paramsBundle?.apply {

                }
            }
            is HLYCameraActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("camera_choose_num") != null) {
                        // Three Int keys and one Boolean key, each cast on its own.
                        page.maxCount = (get("camera_choose_num")) as? Int
                    }
                    if (get("camera_page_index") != null) {
                        page.pageIndex = (get("camera_page_index")) as? Int
                    }
                    if (get("camera_mode") != null) {
                        page.mode = (get("camera_mode")) as? Int
                    }
                    if (get("camera_only_gallery") != null) {
                        page.allowCrop = (get("camera_only_gallery")) as? Boolean
                    }
                }
            }
            is HLYFeedBackActivity -> {
                val paramsBundle = page.intent?.extras
                // No parameters are read for feedback.
                paramsBundle?.apply {

                }
            }
            is HLYSeeVideosListDetailActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_course_id") != null) {
                        // arg_course_id arrives here as an Int for subjectId.
                        page.subjectId = (get("arg_course_id")) as? Int
                    }
                }
            }
            is HLYProductionFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_subject_ip_id") != null) {
                        // Production and information lists both take arg_subject_ip_id as an Int
                        // into subjectId.
                        page.subjectId = (get("arg_subject_ip_id")) as? Int
                    }
                }
            }
            is HLYInformationListFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_subject_ip_id") != null) {
                        page.subjectId = (get("arg_subject_ip_id")) as? Int
                    }
                }
            }
            is HLYSeeVideosListActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_hly_subject_tabs") != null) {
                        // The tabs arrive as a JSON String, and this binder stores it without
                        // parsing.
                        page.tabsJson = (get("arg_hly_subject_tabs")) as? String
                    }
                    if (get("arg_subject_ip_id") != null) {
                        // The selection is kept apart from the tabs, so either may be passed
                        // alone.
                        page.selectedSubjectId = (get("arg_subject_ip_id")) as? Int
                    }
                }
            }
            is HLYTeacherMainFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_subject_ip_id") != null) {
                        // The same Int cast is used as in the course list branch above.
                        page.selectedId = (get("arg_subject_ip_id")) as? Int
                    }
                }
            }
            is HLYTeacherDetailFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_teacher_data") != null) {
                        // The stored object must be a TeacherEntity. Any other class sets teacher
                        // to null.
                        page.teacher = (get("arg_teacher_data")) as? TeacherEntity
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Registers this binder under the key "HLY", replacing any earlier entry with that key.
     */
    override fun load(map: MutableMap<String, ModuleBinder>) {
        map["HLY"] = this@BinderHLY
    }
}
