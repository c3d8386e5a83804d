package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetOtherWayLoginEntity

/**
 * 描述：查询已绑定的第三方登录方式
 */
class GetOtherWayLoginListResp : BaseResponse<GetOtherWayLoginEntity>()
