/*
 * Clears the cached session's token, phone, user info and IM login flag, logs the reason, then
 * opens the verification-code login screen.
 */
package com.ixrotix.course.view.web

import com.alvotec.core.log.upload.LogCreator
import com.ixrotix.business.openVerifyCodeLogin
import app.session.UserCache

object ClearTokenAndLogoutTask : Runnable {
    override fun run() {
        LogCreator.info("TTTT clear token and to login cause h5 00600014001")
        UserCache.token = null
        UserCache.phone = null
        UserCache.userInfo = null
        UserCache.imLoginSuccess = false
        openVerifyCodeLogin()
    }
}
