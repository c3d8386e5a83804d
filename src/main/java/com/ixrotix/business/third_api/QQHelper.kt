package com.ixrotix.business.third_api

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.thirdapi.ThirdApiManager
import app.context.AppHolder
import app.common.util.toast.ToastUtil
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.log.L
import f.p.a.a
import f.p.a.e.b
import f.p.c.d_2
import f.p.c.e_2
import org.json.JSONObject

object QQHelper {
    private val APP_ID = "YOUR_QQ_APP_ID"
    /**
     * Built once, under a lock, from the application context so it outlives any activity. The
     * third argument is a file provider authority and has to match a provider in the manifest.
     */
    private val tencentLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        d_2.c(APP_ID, AppHolder.getApp(), "com.selvabex.huileya.fileprovider")
    }
    val mTencent: d_2 by tencentLazy

    val loginListener = QQLoginListener()

    /**
     * Stores nothing unless all three values are present and non-empty. getString throws for a
     * missing key and the catch ignores it, so a partial response also stores nothing.
     */
    private fun saveLoginInfo(response: JSONObject?) {
        try {
            val token = response?.getString("access_token")
            val duration = response?.getString("expires_in")
            val uid = response?.getString("openid")
            if (!token.isNullOrEmpty() && !duration.isNullOrEmpty() && !uid.isNullOrEmpty()) {
                mTencent.n(token, duration)
                mTencent.o(uid)
            }
        } catch (e: Exception) {
        }
    }

    fun isQQSupported(activity: BaseActivity) = mTencent.i(activity)

    fun loginQQ(activity: BaseActivity) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params[b.d] = "all"
        mTencent.k(activity, loginListener, params)
    }
    fun onQQActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?){
        // The result goes to d_2.m with loginListener first. The login payload is read only for
        // request code 11101 with RESULT_OK.
        if (d_2.m(requestCode, resultCode, data, loginListener) && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                11101 -> {
                    d_2.h(data, QQLoginCallback(activity))
                }
            }
        }
    }

    fun shareToQQ(
        activity: BaseActivity,
        title: String?,
        summary: String?,
        targetUrl: String?,
        imageUrl: String?
    ) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title)
        params.putString("summary", summary)
        params.putString("targetUrl", targetUrl)
        // imageUrl is left out of the bundle when null, while the other fields are put even when
        // null.
        if (imageUrl != null) {
            params.putString("imageUrl", imageUrl)
        }
        mTencent.p(activity, params, QQShareListener())
    }
    fun shareToQzone(
        activity: BaseActivity,
        title: String?,
        summary: String?,
        targetUrl: String?,
        imageUrl: String?
    ) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title)
        params.putString("summary", summary)
        params.putString("targetUrl", targetUrl)
        if (imageUrl != null) {
            params.putString("imageUrl", imageUrl)
        }
        // No listener is passed, so the Qzone share result is not reported, unlike shareToQQ.
        mTencent.q(activity, params, null)
    }
    fun fetchQQUserInfo(activity: BaseActivity) {
        // If mTencent.j() is false, nothing is fetched and no login broadcast is sent.
        if (mTencent.j()) {
            val info = mTencent.g()
            val mInfo = a(
                activity,
                info
            )
            mInfo.k(QQUserInfoListener())
        }
    }
    class QQShareListener : f.p.c.a() {
        override fun a(error: e_2?) {
            L.f(error?.b)
        }
    }
    class QQLoginCallback(private val activity: BaseActivity) : f.p.c.a() {
        override fun c(response: Any?) {
            // A null or non-JSON response is treated as a cancel, which sends an unusable result
            // through loginListener.
            if (response?.let { response as? JSONObject } != null) {
                val jsonResponse = response as JSONObject
                saveLoginInfo(jsonResponse)
                fetchQQUserInfo(activity)
            } else {
                onCancel()
            }
        }
        /**
         * Errors and cancels are forwarded to the shared loginListener, so every failure path
         * sends the same usable = false broadcast.
         */
        override fun a(error: e_2?) = loginListener.a(error)
        override fun onCancel() = loginListener.onCancel()
    }
    class QQUserInfoListener : f.p.c.a() {
        override fun c(response: Any?) {
            try {
                if (response?.let { response as? JSONObject } != null) {
                    val jsonResponse = response as JSONObject
                    // getString throws if any of these keys is missing. The catch then shows a
                    // toast instead of sending a broadcast.
                    val headUrl = jsonResponse.getString("figureurl_qq_2")
                    val name = jsonResponse.getString("nickname")
                    val gender = jsonResponse.getString("gender")
                    val openId = mTencent.f()
                    // type 1 is used for every QQ result in this object.
                    ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(type = 1, usable = true, openId = openId, nickname = name, gender = gender, imgUrl = headUrl), true)
                    return
                }
                ToastUtil.showText("更新用户信息出错：JSONObject返回null")
            } catch (e: Exception) {
                ToastUtil.showText("更新用户信息出错：${e.message}")
            }
        }
        override fun a(error: e_2?) {
            ToastUtil.showText("更新用户信息出错：${error?.b}")
        }
        override fun onCancel() {
            ToastUtil.showText("取消更新用户信息")
        }
    }
    class QQLoginListener : f.p.c.a() {
        override fun a(error: e_2?) {
            ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(type = 1,usable = false))
        }
        override fun onCancel() {
            ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(type = 1,usable = false))
        }
    }

}
