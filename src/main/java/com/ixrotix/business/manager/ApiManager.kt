/*
 * Holds one lazily created service per remote API interface, each built by
 * ApiClient.instance.create on first read and reused afterwards. No service depends on another, so
 * access order doesn't matter, but ApiClient.instance must be usable before any first read.
 */
package com.ixrotix.business.manager

import app.data.remote.api.CouponApi
import app.data.remote.api.CourseApi
import app.data.remote.api.DepositApi
import app.data.remote.api.HlyCourseApi
import app.data.remote.api.HuiLeYaHomeApi
import app.data.remote.api.LoginApi
import app.data.remote.api.MineCourseApi
import app.data.remote.api.OrderApi
import app.data.remote.api.LiveRoomApi
import app.data.remote.api.TeacherApi
import app.data.remote.api.UserCenterApi
import app.data.remote.api.UserCourseApi
import app.common.base.net.client.ApiClient

object ApiManager {
    /**
     * Returns the object itself, so ApiManager.Instance.x and ApiManager.x reach the same service.
     */
    val Instance get() = this

    val hlyApi by lazy {
        ApiClient.instance.create(HlyCourseApi::class.java)
    }

    /**
     * Explicit SYNCHRONIZED equals Kotlin's default lazy mode, so every property here is created
     * once even under concurrent first access.
     */
    val userApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ApiClient.instance.create(UserCenterApi::class.java)
    }

    val loginApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ApiClient.instance.create(LoginApi::class.java)
    }

    val homePageApi by lazy {
        ApiClient.instance.create(HuiLeYaHomeApi::class.java)
    }

    val userCourseApi by lazy {
        ApiClient.instance.create(UserCourseApi::class.java)
    }

    val teacherApi by lazy {
        ApiClient.instance.create(TeacherApi::class.java)
    }

    val timetableApi by lazy {
        ApiClient.instance.create(MineCourseApi::class.java)
    }

    val orderApi by lazy {
        ApiClient.instance.create(OrderApi::class.java)
    }

    val courseApi by lazy {
        ApiClient.instance.create(CourseApi::class.java)
    }

    /**
     * Exposes the LiveRoomApi interface under the name playbackApi.
     */
    val playbackApi by lazy {
        ApiClient.instance.create(LiveRoomApi::class.java)
    }

    val couponApi by lazy {
        ApiClient.instance.create(CouponApi::class.java)
    }

    val depositApi by lazy {
        ApiClient.instance.create(DepositApi::class.java)
    }
}
