package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.HuiLeYaHomePageEntity

/**
 * 描述：首页
 */
class HuiLeYaHomePageResp : BaseResponse<HuiLeYaHomePageEntity>()
