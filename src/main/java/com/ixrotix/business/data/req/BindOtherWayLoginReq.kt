/*
 * Requires a type; code stays fixed once built, while openid and profile fields are mutable,
 * defaulting to null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class BindOtherWayLoginReq(
    val type: String,
    val code:String?=null,
    var openid: String?=null,
    var nickname: String?=null,
    var gender: String?=null,
    /**
     * 头像地址
     */
    var avatar: String?=null,
    /**
     * 邮箱
     */
    var email: String?=null,
) : BaseRequest()
