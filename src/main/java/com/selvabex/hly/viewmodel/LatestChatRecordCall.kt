/*
 * Calls playbackApi.latestChatMessages with the live id and a fixed second value, 50.
 */
package com.selvabex.hly.viewmodel

import com.ixrotix.business.data.req.GetLatestChatMessageReq
import com.ixrotix.business.manager.ApiManager

suspend fun latestChatRecordCall(liveID: Int) = ApiManager.Instance.playbackApi.latestChatMessages(
        GetLatestChatMessageReq(liveID, 50))
