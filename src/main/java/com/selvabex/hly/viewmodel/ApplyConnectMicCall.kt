/*
 * Calls playbackApi.applyConnectMic with the event's event_id and live_id and the cached user id
 * passed through intOrZero.
 */
package com.selvabex.hly.viewmodel

import app.session.UserCache
import app.ui.util.intOrZero
import app.rtc.audio.StudentLiveEvent
import com.ixrotix.business.data.req.ApplyConnectMicReq
import com.ixrotix.business.manager.ApiManager

suspend fun applyConnectMicCall(raw: StudentLiveEvent) = ApiManager.Instance.playbackApi.applyConnectMic(ApplyConnectMicReq(raw.event_id, intOrZero(UserCache.userInfo?.id), raw.live_id))
