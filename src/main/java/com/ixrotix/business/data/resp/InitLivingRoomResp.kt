package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.InitLivingRoomEntity

/**
 * 描述：初始化直播间类
 */
class InitLivingRoomResp: BaseResponse<InitLivingRoomEntity>()
