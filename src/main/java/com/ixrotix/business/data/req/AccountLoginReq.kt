package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 账号登录
 */
data class AccountLoginReq(
    val phone: String,
    val password: String,
    val image_id: String? = null,
    val image_code: String? = null
) : BaseRequest()
