/*
 * Sends a chat message request through the playback API and returns that call's result.
 */
package com.selvabex.hly.viewmodel

import com.ixrotix.business.data.req.LivingRoomSendMessageReq
import com.ixrotix.business.manager.ApiManager

suspend fun LivingStreamViewModel.livingRoomSendMessage(req: LivingRoomSendMessageReq) =
    ApiManager.Instance.playbackApi.sendChatMessage(req)
