/*
 * Wraps the QQ SDK for login, profile fetch and sharing around one lazily created Tencent
 * instance. Login runs in steps: loginQQ starts the SDK flow, onQQActivityResult feeds the result
 * back, QQLoginCallback stores token and openid, then fetchQQUserInfo asks for the profile.
 * QQUserInfoListener turns that profile into a ThirdLoginRes broadcast with usable true, while
 * QQLoginListener broadcasts usable false on error or cancel. loginListener is one shared
 * instance, so the SDK's own result handling and QQLoginCallback's failures report to the same
 * place.
 */
package com.ixrotix.business.third_api

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.thirdapi.ThirdApiManager
import app.context.AppHolder
import app.context.toast.ToastUtil
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.log.L
import com.tencent.connect.UserInfo
import com.tencent.connect.common.Constants
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

object QQHelper {
    private val APP_ID = "YOUR_QQ_APP_ID"
    /**
     * SYNCHRONIZED makes the first access from any thread build exactly one instance; nothing is
     * created until mTencent is first read.
     */
    private val tencentLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Tencent.createInstance(APP_ID, AppHolder.getApp(), "com.selvabex.huileya.fileprovider")
    }
    val mTencent: Tencent by tencentLazy

    val loginListener = QQLoginListener()

    /**
     * The session is set only when all three fields are present and non-empty; a missing key makes
     * getString throw, which is swallowed, leaving the session unchanged.
     */
    private fun saveLoginInfo(response: JSONObject?) {
        try {
            val token = response?.getString("access_token")
            val duration = response?.getString("expires_in")
            val uid = response?.getString("openid")
            if (!token.isNullOrEmpty() && !duration.isNullOrEmpty() && !uid.isNullOrEmpty()) {
                mTencent.setAccessToken(token, duration)
                mTencent.setOpenId(uid)
            }
        } catch (e: Exception) {
        }
    }

    fun isQQSupported(activity: BaseActivity) = mTencent.isSupportSSOLogin(activity)

    fun loginQQ(activity: BaseActivity) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params[Constants.KEY_SCOPE] = "all"
        mTencent.login(activity, loginListener, params)
    }
    fun onQQActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?){
        // The result goes to Tencent.onActivityResultData with loginListener first. The login payload is read only for
        // request code 11101 with RESULT_OK.
        if (Tencent.onActivityResultData(requestCode, resultCode, data, loginListener) && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                11101 -> {
                    Tencent.handleResultData(data, QQLoginCallback(activity))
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
        // imageUrl is left out of the bundle when null, while title, summary and targetUrl are put
        // even when null.
        if (imageUrl != null) {
            params.putString("imageUrl", imageUrl)
        }
        mTencent.shareToQQ(activity, params, QQShareListener())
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
        // No listener is passed here, unlike shareToQQ, so no listener in this object sees the
        // Qzone result.
        mTencent.shareToQzone(activity, params, null)
    }
    fun fetchQQUserInfo(activity: BaseActivity) {
        // If mTencent.isSessionValid() is false, nothing is fetched and no login broadcast is sent.
        if (mTencent.isSessionValid()) {
            // getQQToken carries the token and openid held by mTencent into the UserInfo request.
            val info = mTencent.getQQToken()
            val mInfo = UserInfo(
                activity,
                info
            )
            mInfo.getUserInfo(QQUserInfoListener())
        }
    }
    class QQShareListener : DefaultUiListener() {
        override fun onError(error: UiError?) {
            L.f(error?.errorMessage)
        }
    }
    class QQLoginCallback(private val activity: BaseActivity) : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            // A null or non-JSON response is treated as a cancel, which reports usable false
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
         * Errors and cancels go to the shared loginListener so every login failure yields the same
         * broadcast.
         */
        override fun onError(error: UiError?) = loginListener.onError(error)
        override fun onCancel() = loginListener.onCancel()
    }
    class QQUserInfoListener : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            try {
                if (response?.let { response as? JSONObject } != null) {
                    val jsonResponse = response as JSONObject
                    // Any missing key throws and ends in the error toast, so no broadcast is sent;
                    // the openid comes from the session rather than from this response.
                    val headUrl = jsonResponse.getString("figureurl_qq_2")
                    val name = jsonResponse.getString("nickname")
                    val gender = jsonResponse.getString("gender")
                    val openId = mTencent.getOpenId()
                    ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(type = 1, usable = true, openId = openId, nickname = name, gender = gender, imgUrl = headUrl), true)
                    return
                }
                ToastUtil.showText("更新用户信息出错：JSONObject返回null")
            } catch (e: Exception) {
                ToastUtil.showText("更新用户信息出错：${e.message}")
            }
        }
        override fun onError(error: UiError?) {
            ToastUtil.showText("更新用户信息出错：${error?.errorMessage}")
        }
        override fun onCancel() {
            ToastUtil.showText("取消更新用户信息")
        }
    }
    /**
     * Only failures are overridden; onComplete keeps the base behaviour, and success is reported
     * later by QQUserInfoListener.
     */
    class QQLoginListener : DefaultUiListener() {
        override fun onError(error: UiError?) {
            ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(type = 1,usable = false))
        }
        override fun onCancel() {
            ThirdApiManager.sendLoginBroadcast(ThirdLoginRes(type = 1,usable = false))
        }
    }

}
