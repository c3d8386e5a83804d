package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.LivingRoomSendMessageEntity

/**
 * 描述：直播间发送消息
 */
class LivingRoomSendMessageResp: BaseResponse<LivingRoomSendMessageEntity>()
