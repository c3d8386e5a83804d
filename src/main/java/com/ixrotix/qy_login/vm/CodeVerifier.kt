package com.ixrotix.qy_login.vm

/**
 * Checks the SMS code typed for a scene. SendVerifyCodeVM does the check; the login view models
 * that hold one pass the call on to it.
 */
interface CodeVerifier {
    fun checkVerifyCode(scenes: String, success: (() -> Unit)? = null, error: (() -> Unit)? = null)
}
