/*
 * Calls playbackApi.cancelConnectMic with the event's event_id and live_id and the cached user id
 * through intOrZero; cancelApplyConnectMicSecondCall builds the identical request.
 */
package com.selvabex.hly.viewmodel

import app.session.UserCache
import app.ui.util.intOrZero
import app.rtc.audio.StudentLiveEvent
import com.ixrotix.business.data.req.CancelApplyConnectMicReq
import com.ixrotix.business.manager.ApiManager

suspend fun cancelApplyConnectMicFirstCall(raw: StudentLiveEvent) = ApiManager.Instance.playbackApi.cancelConnectMic(CancelApplyConnectMicReq(raw.event_id, intOrZero(UserCache.userInfo?.id), raw.live_id))
