/*
 * Calls playbackApi.disconnectMic with the event's event_id and live_id and the cached user id
 * passed through intOrZero.
 */
package com.selvabex.hly.viewmodel

import app.session.UserCache
import app.ui.util.intOrZero
import app.rtc.audio.StudentLiveEvent
import com.ixrotix.business.data.req.DisconnectMicReq
import com.ixrotix.business.manager.ApiManager

suspend fun disconnectMicCall(raw: StudentLiveEvent) = ApiManager.Instance.playbackApi.disconnectMic(DisconnectMicReq(raw.event_id, intOrZero(UserCache.userInfo?.id), raw.live_id))
