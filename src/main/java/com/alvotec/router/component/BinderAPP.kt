/*
 * Picks a branch by the page object's runtime type and copies values from that page's launch
 * bundle into its properties. Activities read their intent extras and fragments read their
 * arguments. Each branch reads a fixed set of string keys and skips keys that are absent. Values
 * that are present are cast with as?, so a value of the wrong type writes null instead of
 * throwing. Pages with an empty branch, or with no branch at all, are left as they were. load puts
 * this binder into a caller-supplied map under the key APP.
 */
package com.alvotec.router.component

import app.router.ModuleBinder
import com.ixrotix.course.view.HLYMainActivity
import com.ixrotix.course.view.HLYWelcomeActivity
import com.ixrotix.course.view.coupon.HLYCouponOrderConfirmFragment
import com.ixrotix.course.view.learn_data.HLYLearnDataDetailActivity
import com.ixrotix.course.view.learn_data.HLYLearnDataDownloadListFragment
import com.ixrotix.course.view.learn_data.HLYLearnDataLiveListFragment
import com.ixrotix.course.view.mine.HLYDebugToolFragment
import com.ixrotix.course.view.mine.HLYSettingFragment
import com.ixrotix.course.view.order.HLYOrderPayFailFragment
import com.ixrotix.course.view.order.HLYOrderPaySuccessFragment
import com.ixrotix.course.view.personal.HLYAboutUsActivity
import com.ixrotix.course.view.personal.HLYAccountSafeSettingActivity
import com.ixrotix.course.view.personal.HLYDeviceManageActivity
import com.ixrotix.course.view.personal.HLYEditUserInfoActivity
import com.ixrotix.course.view.personal.HLYEditUserItemActivity
import com.ixrotix.course.view.personal.HLYMyOrderActivity
import com.ixrotix.course.view.personal.HLYMyQAServiceActivity
import com.ixrotix.course.view.personal.HLYSeeClassRecordActivity
import com.ixrotix.course.view.personal.coupon.HLYCouponCourseListFragment
import com.ixrotix.course.view.personal.coupon.HLYCouponDetailFragment
import com.ixrotix.course.view.personal.coupon.HLYMyCouponListActivity
import com.ixrotix.course.view.web.WebActivity

/**
 * Copies route parameters from an activity's intent extras or a fragment's
 * arguments into the matching page setters.
 */
class BinderAPP : ModuleBinder{
    /**
     * Kotlin's when tests the is checks from top to bottom, so if one listed page type ever
     * extends another, only the first matching branch runs. Any other object falls through to the
     * else branch and is ignored.
     */
    override fun bind(page: Any) {
        when(page) {
            is HLYOrderPayFailFragment -> {
                // arguments is null for a fragment created without a bundle. The safe call then
                // skips the whole branch, and both properties keep whatever value the fragment
                // already had.
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    // Checking the key first keeps an absent key from touching payAmount. Example:
                    // arg_amount stored as the String "9.90" is copied unchanged. The same amount
                    // stored as a Double casts to null, so payAmount becomes null instead of
                    // keeping its earlier value.
                    if (get("arg_amount") != null) {
                        page.payAmount = (get("arg_amount")) as? String
                    }
                    if (get("arg_order_type") != null) {
                        // An Int stored under arg_order_type passes through unchanged, while a
                        // Long or a String under that key becomes null through as?.
                        page.resultType = (get("arg_order_type")) as? Int
                    }
                }
            }
            is HLYOrderPaySuccessFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_order_num") != null) {
                        // The page keeps no order number; setExtra takes it and leaves it unused.
                        page.setExtra((get("arg_order_num")) as? String)
                    }
                    if (get("arg_coupon_id") != null) {
                        // The page reads its coupon id from payAmount (see toCouponCanUseCourseList).
                        page.payAmount = (get("arg_coupon_id")) as? String
                    }
                    // This uses the same key and cast as the pay-fail branch, so both result pages
                    // read arg_order_type the same way.
                    if (get("arg_order_type") != null) {
                        page.resultType = (get("arg_order_type")) as? Int
                    }
                }
            }
            is HLYMyOrderActivity -> {
                // extras is null when the intent carries none. The safe call then skips the branch
                // and initialTab keeps its current value.
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_index") != null) {
                        page.initialTab = (get("arg_index")) as? Int
                    }
                }
            }
            is HLYSeeClassRecordActivity -> {
                // A branch with an empty apply reads no keys. Binding such a page changes nothing;
                // the branch only stops the page from reaching else.
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {

                }
            }
            is HLYMyQAServiceActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {

                }
            }
            is HLYCouponDetailFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_coupon_id") != null) {
                        // The two ids are copied independently, so either one can be set while the
                        // other keeps its value. The coupon id is read as an Int here but as a
                        // String in the HLYCouponOrderConfirmFragment branch, so a sender has to
                        // match the type the target page expects.
                        page.couponId = (get("arg_coupon_id")) as? Int
                    }
                    if (get("arg_user_coupon_id") != null) {
                        page.userCouponId = (get("arg_user_coupon_id")) as? Int
                    }
                }
            }
            is HLYMyCouponListActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {

                }
            }
            is HLYCouponCourseListFragment -> {
                // This branch uses the same two keys and casts as the coupon detail branch.
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_coupon_id") != null) {
                        page.couponId = (get("arg_coupon_id")) as? Int
                    }
                    if (get("arg_user_coupon_id") != null) {
                        page.userCouponId = (get("arg_user_coupon_id")) as? Int
                    }
                }
            }
            is HLYAccountSafeSettingActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {

                }
            }
            is HLYAboutUsActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {

                }
            }
            is HLYEditUserInfoActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {

                }
            }
            is HLYEditUserItemActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    // The two properties are set independently. An intent that carries only
                    // arg_edit_user_item_type leaves initialContent unchanged.
                    if (get("arg_edit_user_item_type") != null) {
                        page.pageType = (get("arg_edit_user_item_type")) as? Int
                    }
                    if (get("arg_edit_user_item") != null) {
                        page.initialContent = (get("arg_edit_user_item")) as? String
                    }
                }
            }
            is HLYDeviceManageActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {

                }
            }
            is com.ixrotix.course.view.web.WebActivity -> {
                // All nine keys in this branch are optional. Each Boolean flag keeps the
                // activity's own value unless its key is present, and a flag sent as the String
                // "true" becomes null, not true.
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("web_url") != null) {
                        page.url = (get("web_url")) as? String
                    }
                    if (get("web_show_title") != null) {
                        page.showToolbar = (get("web_show_title")) as? Boolean
                    }
                    if (get("web_can_refresh") != null) {
                        page.swipeRefreshEnabled = (get("web_can_refresh")) as? Boolean
                    }
                    if (get("web_need_immersion") != null) {
                        page.immersive = (get("web_need_immersion")) as? Boolean
                    }
                    if (get("use_dark_status_text") != null) {
                        page.darkStatusText = (get("use_dark_status_text")) as? Boolean
                    }
                    if (get("refresh_when_resume") != null) {
                        page.reloadOnResume = (get("refresh_when_resume")) as? Boolean
                    }
                    if (get("arg_status_bar_bg") != null) {
                        // The value under arg_status_bar_bg is copied as an Int into
                        // backgroundRes. Nothing here checks that it names an existing resource.
                        page.backgroundRes = (get("arg_status_bar_bg")) as? Int
                    }
                    if (get("arg_subject_id") != null) {
                        // subjectId and stuCourseId are read as Strings, unlike the Int ids on
                        // other pages. An Int sent under either key yields null.
                        page.subjectId = (get("arg_subject_id")) as? String
                    }
                    if (get("arg_stu_course_id") != null) {
                        page.stuCourseId = (get("arg_stu_course_id")) as? String
                    }
                }
            }
            is HLYWelcomeActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {

                }
            }
            is HLYCouponOrderConfirmFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_course_id") != null) {
                        // The page keeps no course id: the coupon id alone sets up the order.
                    }
                    if (get("arg_coupon_id") != null) {
                        // couponId is a String here, so an Int coupon id that the coupon detail
                        // page accepts arrives on this page as null.
                        page.couponId = (get("arg_coupon_id")) as? String
                    }
                }
            }
            is HLYDebugToolFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {

                }
            }
            is HLYSettingFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {

                }
            }
            is HLYLearnDataDetailActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    if (get("arg_unicourse_id") != null) {
                        // The key arg_unicourse_id feeds unitId on this page and courseId
                        // on the live list fragment.
                        page.unitId = (get("arg_unicourse_id")) as? Int
                    }
                    // arg_course_id fills courseId on this page but liveId on
                    // HLYLearnDataLiveListFragment, so the same key means different things
                    // depending on the target page.
                    if (get("arg_course_id") != null) {
                        page.courseId = (get("arg_course_id")) as? Int
                    }
                    if (get("arg_ware_id") != null) {
                        page.wareId = (get("arg_ware_id")) as? Int
                    }
                    if (get("arg_subject_name") != null) {
                        page.pageName = (get("arg_subject_name")) as? String
                    }
                    if (get("arg_ware_size") != null) {
                        // The value under arg_ware_size is read as an Int into fileSize. A size
                        // sent as a Long casts to null.
                        page.fileSize = (get("arg_ware_size")) as? Int
                    }
                }
            }
            is HLYLearnDataLiveListFragment -> {
                // In this branch the key names and the property names differ: arg_live_package_id
                // fills chapterId, arg_live_id fills classId and arg_live_name fills sectionTitle.
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_unicourse_id") != null) {
                        page.courseId = (get("arg_unicourse_id")) as? Int
                    }
                    if (get("arg_course_id") != null) {
                        page.liveId = (get("arg_course_id")) as? Int
                    }
                    if (get("arg_live_package_id") != null) {
                        page.chapterId = (get("arg_live_package_id")) as? Int
                    }
                    if (get("arg_live_id") != null) {
                        page.classId = (get("arg_live_id")) as? Int
                    }
                    if (get("arg_live_name") != null) {
                        page.sectionTitle = (get("arg_live_name")) as? String
                    }
                }
            }
            is HLYLearnDataDownloadListFragment -> {
                val paramsBundle = page.arguments
                paramsBundle?.apply {
                    if (get("arg_course_id") != null) {
                        page.courseId = (get("arg_course_id")) as? Int
                    }
                    if (get("arg_course_type") != null) {
                        // arg_course_type is stored into statusFilter. Because the key and the
                        // property are named differently, a sender has to go by the key.
                        page.statusFilter = (get("arg_course_type")) as? Int
                    }
                }
            }
            is HLYMainActivity -> {
                val paramsBundle = page.intent?.extras
                paramsBundle?.apply {
                    // homeIndex changes only when arg_home_index is present. A bind without that
                    // key leaves homeIndex as it was.
                    if (get("arg_home_index") != null) {
                        page.homeIndex = (get("arg_home_index")) as? Int
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Registration is a plain map assignment, so any binder already stored under APP is replaced,
     * and calling load twice leaves the same single entry.
     */
    override fun load(map: MutableMap<String, ModuleBinder>) {
        map["APP"] = this@BinderAPP
    }
}
