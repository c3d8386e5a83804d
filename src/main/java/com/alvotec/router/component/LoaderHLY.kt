/*
 * Registers route keys, most of them prefixed hly_, by mapping each key to a Class found by name
 * through reflection and storing it in the map the caller passes in. Resolution runs top to
 * bottom. The first class name that cannot be found throws ClassNotFoundException and ends load
 * with only the earlier keys filled in. No key here is also used by LoaderAPP or LoaderQY_LOGIN,
 * so if they share one map, none of these entries replaces theirs.
 */
package com.alvotec.router.component

import app.router.ClassRegistrar

class LoaderHLY : ClassRegistrar {
    /**
     * The annotation makes the checked exception visible to Java callers of load; Kotlin callers
     * are not required to handle it.
     */
    @Throws(ClassNotFoundException::class)
    override fun load(map: MutableMap<String, Class<*>>) {

        // Each string passed to Class.forName must be the exact binary name. Renaming or moving a
        // target class means updating its string here too, or the whole load fails.
        val web_payClass: Class<*> = Class.forName("com.selvabex.hly.order.WebPayActivity")
        map.put("web_pay", web_payClass)
        val hly_order_detailClass: Class<*> = Class.forName("com.selvabex.hly.order.HLYOrderDetailFragment")
        map.put("hly_order_detail", hly_order_detailClass)
        val hly_order_confirmClass: Class<*> = Class.forName("com.selvabex.hly.order.HLYOrderConfirmActivity")
        map.put("hly_order_confirm", hly_order_confirmClass)
        val hly_order_payClass: Class<*> = Class.forName("com.selvabex.hly.order.HLYOrderPayFragment")
        map.put("hly_order_pay", hly_order_payClass)
        val hly_order_agreementClass: Class<*> = Class.forName("com.selvabex.hly.order.HLYOrderAgreementFragment")
        map.put("hly_order_agreement", hly_order_agreementClass)
        val hly_photoClass: Class<*> = Class.forName("com.selvabex.hly.video.plugin.HLYPhotoActivity")
        map.put("hly_photo", hly_photoClass)
        // Keys are not derived from class names: "play_back" resolves to HLYVideoOnDemandActivity
        // and "living" resolves to HLYLivingStreamActivity.
        val play_backClass: Class<*> = Class.forName("com.selvabex.hly.video.vod.HLYVideoOnDemandActivity")
        map.put("play_back", play_backClass)
        val livingClass: Class<*> = Class.forName("com.selvabex.hly.video.ls.HLYLivingStreamActivity")
        map.put("living", livingClass)
        val hly_delicacy_select_course_listClass: Class<*> = Class.forName("com.selvabex.hly.course.HLYDelicacySelectCourseListFragment")
        map.put("hly_delicacy_select_course_list", hly_delicacy_select_course_listClass)
        val hly_after_course_listClass: Class<*> = Class.forName("com.selvabex.hly.course.after.HLYCourseListActivity")
        map.put("hly_after_course_list", hly_after_course_listClass)
        val hly_open_course_listClass: Class<*> = Class.forName("com.selvabex.hly.course.HLYOpenCourseListFragment")
        map.put("hly_open_course_list", hly_open_course_listClass)
        val hly_open_courseClass: Class<*> = Class.forName("com.selvabex.hly.course.HLYOpenCourseFragment")
        map.put("hly_open_course", hly_open_courseClass)
        // Class names are case-sensitive: this one is spelled HlyDepositOtherFragment, unlike the
        // HLY prefix on its neighbours, and the string must keep that exact case.
        val hly_my_deposit_otherClass: Class<*> = Class.forName("com.selvabex.hly.deposit.HlyDepositOtherFragment")
        map.put("hly_my_deposit_other", hly_my_deposit_otherClass)
        val hly_deposit_detailClass: Class<*> = Class.forName("com.selvabex.hly.deposit.HLYDepositDetailFragment")
        map.put("hly_deposit_detail", hly_deposit_detailClass)
        val hly_my_depositClass: Class<*> = Class.forName("com.selvabex.hly.deposit.HLYMyDepositFragment")
        map.put("hly_my_deposit", hly_my_depositClass)
        // Keys are case-sensitive too; this one mixes lower and upper case, so a lookup with
        // "hly_deposit_other_use_course" would not find it.
        val hly_deposit_other_USE_COURSEClass: Class<*> = Class.forName("com.selvabex.hly.deposit.HLYUesCourseFragment")
        map.put("hly_deposit_other_USE_COURSE", hly_deposit_other_USE_COURSEClass)
        val offline_cache_loadedClass: Class<*> = Class.forName("com.selvabex.hly.cache.OfflineCacheLoadedActivity")
        map.put("offline_cache_loaded", offline_cache_loadedClass)
        val cache_videoClass: Class<*> = Class.forName("com.selvabex.hly.cache.CacheVideoActivity")
        map.put("cache_video", cache_videoClass)
        val offline_cacheClass: Class<*> = Class.forName("com.selvabex.hly.cache.OfflineCacheActivity")
        map.put("offline_cache", offline_cacheClass)
        val hly_help_centerClass: Class<*> = Class.forName("com.selvabex.hly.feedback.HLYHelpCenterFragment")
        map.put("hly_help_center", hly_help_centerClass)
        val hly_cameraClass: Class<*> = Class.forName("com.selvabex.hly.feedback.HLYCameraActivity")
        map.put("hly_camera", hly_cameraClass)
        val hly_feedbackClass: Class<*> = Class.forName("com.selvabex.hly.feedback.HLYFeedBackActivity")
        map.put("hly_feedback", hly_feedbackClass)
        // see_videos_list_detail and see_videos_list are separate keys for separate classes; a map
        // lookup matches whole keys only, never a prefix.
        val see_videos_list_detailClass: Class<*> = Class.forName("com.selvabex.hly.main.HLYSeeVideosListDetailActivity")
        map.put("see_videos_list_detail", see_videos_list_detailClass)
        val hly_productionClass: Class<*> = Class.forName("com.selvabex.hly.main.HLYProductionFragment")
        map.put("hly_production", hly_productionClass)
        val hly_informationClass: Class<*> = Class.forName("com.selvabex.hly.main.HLYInformationListFragment")
        map.put("hly_information", hly_informationClass)
        val see_videos_listClass: Class<*> = Class.forName("com.selvabex.hly.main.HLYSeeVideosListActivity")
        map.put("see_videos_list", see_videos_listClass)
        val hly_teacher_mainClass: Class<*> = Class.forName("com.selvabex.hly.teacher.HLYTeacherMainFragment")
        map.put("hly_teacher_main", hly_teacher_mainClass)
        val hly_teacher_detailClass: Class<*> = Class.forName("com.selvabex.hly.teacher.HLYTeacherDetailFragment")
        map.put("hly_teacher_detail", hly_teacher_detailClass)
    }
}
