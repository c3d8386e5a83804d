/*
 * Request to rebind the account to a new phone. The new phone and new code are required, while the
 * password or old-phone verification fields stay optional, depending on which type is chosen.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 更换绑定手机
 */
data class ChangeBindPhoneReq(
    val type: String,  //方式：pwd-密码验证、code-手机验证码
    val old_image_id: String? =  null,//旧手机图形验证码id
    val old_image_code: String? = null,//旧手机图形验证码
    val old_code: String? = null,//旧手机验证码
    val password: String? = null,
    val new_phone: String,
    val new_code: String,
    val new_image_code: String? = null,//新手机图形验证码
    val new_image_id: String? = null,//新手机图形验证码id
) : BaseRequest() {

    /**
     * These are the accepted values for type; nothing in this class rejects any other string.
     */
    companion object {
        /**
         * pwd-密码
         */
        const val TYPE_PWD = "pwd"

        /**
         *
         * code-验证码
         */
        const val TYPE_VERIFY_CODE = "code"
    }
}
