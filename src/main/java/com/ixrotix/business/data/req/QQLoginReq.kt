package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * QQ登陆
 */
data class QQLoginReq(
    val openid: String,
    val nickname: String,
    val avatar: String,
    val gender: String
) : BaseRequest()
