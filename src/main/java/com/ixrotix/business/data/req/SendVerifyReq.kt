package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 用于发送手机验证码的请求Entity类
 */
data class SendVerifyReq(
    var phone: String,   //手机号(必填)
    var scenes: String,   //场景。login 登录场景的短信 changepwd更改密码场景短信 set_pwd设置密码短信
    var image_id:String?=null,
    var image_code:String?=null
) : BaseRequest()
