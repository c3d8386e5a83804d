/*
 * Records, for each of a fixed set of string route keys, which argument names that route takes and
 * the Java type of each argument, and then adds this linker to a caller-supplied map under the key
 * "HLY". All the work happens in load: each route gets its own run block that builds a fresh
 * name-to-Type map and copies it into the inherited mMap only when it holds at least one entry.
 * The registration of this object in the caller's map comes last, after every route table has been
 * stored in mMap.
 */
package com.alvotec.router.component

import app.router.Linker
import com.google.gson.reflect.TypeToken
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.TeacherEntity
import com.ixrotix.business.data.raw.UpgradeCourseEntity
import com.ixrotix.business.data.raw.WebCourseEntity
import com.ixrotix.business.data.raw.WebLivingCourseEntity
import java.lang.reflect.Type

/**
 * A Linker subclass with no state of its own; everything it records goes into the mMap field it
 * inherits from Linker.
 */
class LinkHLY : Linker() {
    /**
     * Fills mMap with route argument tables and then puts this instance into map under "HLY". Each
     * route key is assigned exactly once, so no table written here replaces another one written
     * here.
     */
    override fun load(map: MutableMap<String, Linker>) {
        run {
            // This local map shadows the load parameter of the same name. Every write inside this
            // run block therefore lands in the route's own table and never in the caller's map.
            // Each block declares its own map, so the tables share no state.
            val map = mutableMapOf<String, Type>()
            // An anonymous TypeToken subclass captures its type argument, and .type returns it as
            // a java.lang.reflect.Type. For a plain class such as String this is just that class.
            map["web_url"] = object : TypeToken<String>() {}.type
            map["web_show_title"] = object : TypeToken<Boolean>() {}.type
            map["web_can_refresh"] = object : TypeToken<Boolean>() {}.type
            map["web_need_immersion"] = object : TypeToken<Boolean>() {}.type
            map["use_dark_status_text"] = object : TypeToken<Boolean>() {}.type
            map["use_progress_loading"] = object : TypeToken<Boolean>() {}.type
            map["js_interface_fcn"] = object : TypeToken<String>() {}.type
            // The check only matters for blocks that add nothing. Here, hly_open_course_list,
            // hly_my_deposit, hly_help_center and hly_feedback add no arguments, so none of those
            // four keys gets an entry in mMap.
            if(map.isNotEmpty()){
                mMap["web_pay"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_order_num"] = object : TypeToken<String>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_order_detail"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            // Using TypeToken keeps the element type in the recorded Type, so this entry describes
            // ArrayList<CourseWithTeacherEntity>. A bare ArrayList class literal would lose the
            // element type.
            map["arg_order_confirm_list"] = object : TypeToken<ArrayList<CourseWithTeacherEntity>>() {}.type
            map["arg_order_upgrade_confirm"] = object : TypeToken<UpgradeCourseEntity>() {}.type
            map["arg_order_num"] = object : TypeToken<String>() {}.type
            map["arg_course_num"] = object : TypeToken<String>() {}.type
            map["arg_pre_course_id"] = object : TypeToken<String>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_order_confirm"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_order_num"] = object : TypeToken<String>() {}.type
            map["arg_coupon_id"] = object : TypeToken<String>() {}.type
            // arg_order_num here is a String, just as in hly_order_detail and hly_order_confirm,
            // but arg_order_type is recorded as Int.
            map["arg_order_type"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_order_pay"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            // arg_subject_ip_id is recorded as Int in every route that declares it.
            // arg_subject_id, used by play_back, living and hly_after_course_list, is recorded as
            // String.
            map["arg_subject_ip_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_order_agreement"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_index"] = object : TypeToken<Int>() {}.type
            map["arg_allow_save"] = object : TypeToken<Boolean>() {}.type
            map["arg_image_urls"] = object : TypeToken<ArrayList<String>>() {}.type
            map["arg_orientation"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_photo"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_web_course_entity"] = object : TypeToken<WebCourseEntity>() {}.type
            map["arg_subject_id"] = object : TypeToken<String>() {}.type
            map["arg_stu_course_id"] = object : TypeToken<String>() {}.type
            map["arg_is_audition"] = object : TypeToken<Boolean>() {}.type
            if(map.isNotEmpty()){
                mMap["play_back"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            // The argument name arg_web_course_entity is the same as in play_back, but the type
            // differs. Here it is WebLivingCourseEntity, while play_back records WebCourseEntity,
            // so a lookup has to be made per route key.
            map["arg_web_course_entity"] = object : TypeToken<WebLivingCourseEntity>() {}.type
            map["arg_subject_id"] = object : TypeToken<String>() {}.type
            map["arg_stu_course_id"] = object : TypeToken<String>() {}.type
            map["arg_play_video_type"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["living"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_subject_ip_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_delicacy_select_course_list"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            // arg_course_id and arg_course_type are both Int here, and the two offline cache
            // routes record the same pair. Those routes list them in the opposite order, but
            // nothing in this code depends on that order.
            map["arg_course_id"] = object : TypeToken<Int>() {}.type
            map["arg_course_type"] = object : TypeToken<Int>() {}.type
            map["arg_subject_id"] = object : TypeToken<String>() {}.type
            map["arg_stu_course_id"] = object : TypeToken<String>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_after_course_list"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            if(map.isNotEmpty()){
                mMap["hly_open_course_list"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_open_course_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_open_course"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_deposit_type_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_my_deposit_other"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_deposit_course_id"] = object : TypeToken<Int>() {}.type
            map["arg_user_deposit_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_deposit_detail"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            if(map.isNotEmpty()){
                mMap["hly_my_deposit"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_deposit_course_id"] = object : TypeToken<Int>() {}.type
            map["arg_user_deposit_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                // Unlike every other key in this file, this route key has an upper-case suffix. It
                // has to be matched exactly as written when it is looked up.
                mMap["hly_deposit_other_USE_COURSE"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_course_type"] = object : TypeToken<Int>() {}.type
            map["arg_course_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["offline_cache_loaded"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_index"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["cache_video"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_course_type"] = object : TypeToken<Int>() {}.type
            map["arg_course_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["offline_cache"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            if(map.isNotEmpty()){
                mMap["hly_help_center"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            // The camera route names its arguments without the arg_ prefix that most routes use,
            // and web_pay does the same. The names are stored exactly as written.
            map["camera_choose_num"] = object : TypeToken<Int>() {}.type
            map["camera_page_index"] = object : TypeToken<Int>() {}.type
            map["camera_mode"] = object : TypeToken<Int>() {}.type
            map["camera_only_gallery"] = object : TypeToken<Boolean>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_camera"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            if(map.isNotEmpty()){
                mMap["hly_feedback"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_course_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["see_videos_list_detail"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_subject_ip_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_production"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_subject_ip_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_information"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_hly_subject_tabs"] = object : TypeToken<String>() {}.type
            map["arg_subject_ip_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["see_videos_list"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            map["arg_subject_ip_id"] = object : TypeToken<Int>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_teacher_main"] = map
            }
        }
        run {
            val map = mutableMapOf<String, Type>()
            // The value here is a TeacherEntity object type rather than an id, so this route's
            // table describes a whole entity as its single argument.
            map["arg_teacher_data"] = object : TypeToken<TeacherEntity>() {}.type
            if(map.isNotEmpty()){
                mMap["hly_teacher_detail"] = map
            }
        }
        // This line sits outside every run block, so map refers to the load parameter here. It
        // runs last, which means mMap is already filled when this linker becomes reachable through
        // the "HLY" key.
        map["HLY"] = this
    }
}
