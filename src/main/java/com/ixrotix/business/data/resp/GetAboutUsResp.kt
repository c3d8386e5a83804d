package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.AboutUsEntity

/**
 * 获取关于我们的响应参数
 */
class GetAboutUsResp : BaseResponse<AboutUsEntity>()
