package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.ChatMessageEntity

/**
 * 获取直播回放的聊天记录的响应参数
 */
class GetLivingPlayBackChatRecordResp : BaseListResponse<ChatMessageEntity>()
