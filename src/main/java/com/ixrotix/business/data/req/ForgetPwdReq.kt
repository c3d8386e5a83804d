/*
 * Password, phone and code are required; both image fields may be left out as null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class ForgetPwdReq(
    val password: String,
    val phone: String,
    val code: String,
    val image_id: String?=null, //图类型标识
    val image_code: String?=null  //图类型验证码标识
) : BaseRequest()
