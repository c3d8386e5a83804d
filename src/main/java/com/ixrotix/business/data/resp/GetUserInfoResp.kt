package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.UserInfo

/**
 * 描述：获取用户信息
 */
class GetUserInfoResp : BaseResponse<UserInfo>()
