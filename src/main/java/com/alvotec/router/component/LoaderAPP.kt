/*
 * Fills a caller-supplied map from route key to the Class to open for that route, resolving each
 * class by its fully qualified name through reflection. The target names mix ones ending in
 * Activity and ones ending in Fragment, so whatever consumes the map must tell the two kinds apart
 * itself. Entries are put one after another in a fixed order. If any name cannot be resolved,
 * Class.forName throws ClassNotFoundException, load stops there, and the entries already put stay
 * in the map.
 */
package com.alvotec.router.component

import app.router.ClassRegistrar

class LoaderAPP : ClassRegistrar {
    /**
     * Declared so Java callers see the checked exception; Kotlin itself does not force callers to
     * catch it.
     */
    @Throws(ClassNotFoundException::class)
    override fun load(map: MutableMap<String, Class<*>>) {

        // Class.forName with one argument also initializes the class, so the static initializers
        // of each target run during this load, not when its route is first opened.
        val order_pay_failClass: Class<*> = Class.forName("com.ixrotix.course.view.order.HLYOrderPayFailFragment")
        map.put("order_pay_fail", order_pay_failClass)
        val order_pay_successClass: Class<*> = Class.forName("com.ixrotix.course.view.order.HLYOrderPaySuccessFragment")
        map.put("order_pay_success", order_pay_successClass)
        val my_orderClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.HLYMyOrderActivity")
        map.put("my_order", my_orderClass)
        val see_class_recordClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.HLYSeeClassRecordActivity")
        map.put("see_class_record", see_class_recordClass)
        val my_qa_serviceClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.HLYMyQAServiceActivity")
        map.put("my_qa_service", my_qa_serviceClass)
        val coupon_detailClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.coupon.HLYCouponDetailFragment")
        map.put("coupon_detail", coupon_detailClass)
        val my_coupon_listClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.coupon.HLYMyCouponListActivity")
        map.put("my_coupon_list", my_coupon_listClass)
        val coupon_useful_courseClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.coupon.HLYCouponCourseListFragment")
        map.put("coupon_useful_course", coupon_useful_courseClass)
        val account_safe_settingClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.HLYAccountSafeSettingActivity")
        map.put("account_safe_setting", account_safe_settingClass)
        val about_usClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.HLYAboutUsActivity")
        map.put("about_us", about_usClass)
        val edit_user_infoClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.HLYEditUserInfoActivity")
        map.put("edit_user_info", edit_user_infoClass)
        val edit_user_itemClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.HLYEditUserItemActivity")
        map.put("edit_user_item", edit_user_itemClass)
        val device_manageClass: Class<*> = Class.forName("com.ixrotix.course.view.personal.HLYDeviceManageActivity")
        map.put("device_manage", device_manageClass)
        // The key need not match the class name: "web" maps to WebActivity and "main" below maps
        // to HLYMainActivity, so lookups must use these exact keys.
        val webClass: Class<*> = Class.forName("com.ixrotix.course.view.web.WebActivity")
        map.put("web", webClass)
        val welcomeClass: Class<*> = Class.forName("com.ixrotix.course.view.HLYWelcomeActivity")
        map.put("welcome", welcomeClass)
        val coupon_order_confirmClass: Class<*> = Class.forName("com.ixrotix.course.view.coupon.HLYCouponOrderConfirmFragment")
        map.put("coupon_order_confirm", coupon_order_confirmClass)
        // put replaces any earlier value for the same key, so if one map is shared with other
        // loaders, a repeated key keeps whichever loader ran last.
        val debug_toolClass: Class<*> = Class.forName("com.ixrotix.course.view.mine.HLYDebugToolFragment")
        map.put("debug_tool", debug_toolClass)
        val settingClass: Class<*> = Class.forName("com.ixrotix.course.view.mine.HLYSettingFragment")
        map.put("setting", settingClass)
        val learn_data_detailClass: Class<*> = Class.forName("com.ixrotix.course.view.learn_data.HLYLearnDataDetailActivity")
        map.put("learn_data_detail", learn_data_detailClass)
        val learn_data_live_listClass: Class<*> = Class.forName("com.ixrotix.course.view.learn_data.HLYLearnDataLiveListFragment")
        map.put("learn_data_live_list", learn_data_live_listClass)
        val learn_data_download_listClass: Class<*> = Class.forName("com.ixrotix.course.view.learn_data.HLYLearnDataDownloadListFragment")
        map.put("learn_data_download_list", learn_data_download_listClass)
        val mainClass: Class<*> = Class.forName("com.ixrotix.course.view.HLYMainActivity")
        map.put("main", mainClass)
    }
}
