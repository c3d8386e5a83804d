package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 验证码登录请求参数
 */
data class VerifyCodeLoginReq(
    val phone: String,
    val code: String,
    val image_id: String? = null,
    val image_code: String? = null,
    val source: String = "app"
) : BaseRequest()
