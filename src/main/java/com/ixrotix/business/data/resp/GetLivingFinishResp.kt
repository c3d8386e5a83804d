package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetLivingFinishEntity

/**
 * 获取直播结束的参数
 */
class GetLivingFinishResp : BaseResponse<GetLivingFinishEntity>()
