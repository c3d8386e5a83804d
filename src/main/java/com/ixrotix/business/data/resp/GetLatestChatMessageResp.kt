/*
 * Typed response whose payload is a plain list of chat message entities.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.ChatMessageEntity

class GetLatestChatMessageResp : BaseResponse<List<ChatMessageEntity>>() {
}
