package com.ixrotix.business.data.resp

import com.ixrotix.business.data.raw.LoginResEntity

/**
 * 描述：用户账户登录信息
 */
class LoginResp: BaseLoginResp<LoginResEntity>()
