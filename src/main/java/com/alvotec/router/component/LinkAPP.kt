/*
 * Builds, for each route key, a table that maps argument names to Java reflection types, and
 * stores each non-empty table in mMap. Each table is filled in an apply block and then passed
 * through takeIf, so a route that declares no arguments never gets an entry. Gson TypeToken
 * subclasses capture each type at runtime, and Kotlin nullability does not survive into them, so
 * String? becomes java.lang.String and Int? becomes java.lang.Integer. load then registers the
 * instance itself in the caller's map under "APP".
 */
package com.alvotec.router.component

import app.router.Linker
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Registers under the single key "APP", and its argument tables go into mMap, which is not
 * declared in this class.
 */
class LinkAPP : Linker() {
    /**
     * Each call rebuilds every table and assigns it into mMap, so an existing entry under the same
     * route key is replaced, not merged.
     */
    override fun load(map: MutableMap<String, Linker>) {
        mutableMapOf<String, Type>().apply {
            // The anonymous TypeToken subclass keeps the generic argument that erasure would drop,
            // and .type hands it back as a java.lang.reflect.Type.
            put("arg_amount", object : TypeToken<String?>() {}.type)
            put("arg_order_type", object : TypeToken<Int?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["order_pay_fail"] = it }
        mutableMapOf<String, Type>().apply {
            put("arg_order_num", object : TypeToken<String?>() {}.type)
            put("arg_coupon_id", object : TypeToken<String?>() {}.type)
            put("arg_order_type", object : TypeToken<Int?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["order_pay_success"] = it }
        mutableMapOf<String, Type>().apply {
            put("arg_index", object : TypeToken<Int?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["my_order"] = it }
        // This apply block is empty, so takeIf returns null, and "see_class_record" gets no mMap
        // entry at all, not an empty map. The same is true of every other route written with an
        // empty block, such as "about_us" or "setting".
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["see_class_record"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["my_qa_service"] = it }
        mutableMapOf<String, Type>().apply {
            // Types are looked up per route, so one argument name can differ between routes.
            // "arg_coupon_id" is an Int here and in "coupon_useful_course", but a String in
            // "order_pay_success" and "coupon_order_confirm".
            put("arg_coupon_id", object : TypeToken<Int?>() {}.type)
            put("arg_user_coupon_id", object : TypeToken<Int?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["coupon_detail"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["my_coupon_list"] = it }
        mutableMapOf<String, Type>().apply {
            put("arg_coupon_id", object : TypeToken<Int?>() {}.type)
            put("arg_user_coupon_id", object : TypeToken<Int?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["coupon_useful_course"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["account_safe_setting"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["about_us"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["edit_user_info"] = it }
        mutableMapOf<String, Type>().apply {
            put("arg_edit_user_item_type", object : TypeToken<Int?>() {}.type)
            put("arg_edit_user_item", object : TypeToken<String?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["edit_user_item"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["device_manage"] = it }
        mutableMapOf<String, Type>().apply {
            // The "web" route has the largest table, with nine entries: five Boolean flags, one
            // Int and three Strings, of which "web_url" is one.
            put("web_url", object : TypeToken<String?>() {}.type)
            put("web_show_title", object : TypeToken<Boolean?>() {}.type)
            put("web_can_refresh", object : TypeToken<Boolean?>() {}.type)
            put("web_need_immersion", object : TypeToken<Boolean?>() {}.type)
            put("use_dark_status_text", object : TypeToken<Boolean?>() {}.type)
            put("refresh_when_resume", object : TypeToken<Boolean?>() {}.type)
            put("arg_status_bar_bg", object : TypeToken<Int?>() {}.type)
            put("arg_subject_id", object : TypeToken<String?>() {}.type)
            put("arg_stu_course_id", object : TypeToken<String?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["web"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["welcome"] = it }
        mutableMapOf<String, Type>().apply {
            // For example, this route stores the table {"arg_course_id" to String, "arg_coupon_id"
            // to String}, while "learn_data_detail" declares "arg_course_id" as an Int.
            put("arg_course_id", object : TypeToken<String?>() {}.type)
            put("arg_coupon_id", object : TypeToken<String?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["coupon_order_confirm"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["debug_tool"] = it }
        mutableMapOf<String, Type>().apply {
        }.takeIf { it.isNotEmpty() }?.let { mMap["setting"] = it }
        mutableMapOf<String, Type>().apply {
            put("arg_unicourse_id", object : TypeToken<Int?>() {}.type)
            put("arg_course_id", object : TypeToken<Int?>() {}.type)
            put("arg_ware_id", object : TypeToken<Int?>() {}.type)
            put("arg_subject_name", object : TypeToken<String?>() {}.type)
            put("arg_ware_size", object : TypeToken<Int?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["learn_data_detail"] = it }
        mutableMapOf<String, Type>().apply {
            put("arg_unicourse_id", object : TypeToken<Int?>() {}.type)
            put("arg_course_id", object : TypeToken<Int?>() {}.type)
            put("arg_live_package_id", object : TypeToken<Int?>() {}.type)
            put("arg_live_id", object : TypeToken<Int?>() {}.type)
            put("arg_live_name", object : TypeToken<String?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["learn_data_live_list"] = it }
        mutableMapOf<String, Type>().apply {
            put("arg_course_id", object : TypeToken<Int?>() {}.type)
            put("arg_course_type", object : TypeToken<Int?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["learn_data_download_list"] = it }
        mutableMapOf<String, Type>().apply {
            put("arg_home_index", object : TypeToken<Int?>() {}.type)
        }.takeIf { it.isNotEmpty() }?.let { mMap["main"] = it }

        // The instance is put into the caller's map only after all the tables above have been put
        // into mMap.
        map["APP"] = this
    }
}
