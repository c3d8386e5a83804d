/*
 * Tries to refresh the session token after the web page reports an invalid token, then reloads the
 * activity's web views. The refresh call runs on the IO dispatcher. A non-200 response and a
 * thrown exception are both handled as failure. On failure, the cached session is cleared and
 * verification-code login opens.
 */
package com.ixrotix.course.view.web

import app.session.UserCache
import com.alvotec.core.log.upload.LogCreator
import com.ixrotix.business.data.req.RefreshTokenReq
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.openVerifyCodeLogin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleTokenInvalid(jsInterface: WebActivity.JsInterface) {
    withContext(Dispatchers.IO) {
        try {
            if (ApiManager.Instance.loginApi.refreshToken(
                    RefreshTokenReq(UserCache.getToken())
                ).execute().code() != 200
            ) {
                // Throwing here sends a non-200 response into the same catch block as a network
                // error.
                throw Exception()
            }
        } catch (e: Exception) {
            // Refresh failed: clear the stored session and send the user to login
            LogCreator.instance.info(
                "TTTT clear token and to login cause h5 00600014010 refresh fail",
            )
            UserCache.setToken(null)
            UserCache.setPhone(null)
            UserCache.setUserInfo(null)
            UserCache.setImLoginSuccess(false)
            openVerifyCodeLogin()
        }
    }
    // This runs after withContext returns, so the web views reload on the caller's context whether
    // or not the refresh worked.
    jsInterface.activity.reloadWebViews()
}
