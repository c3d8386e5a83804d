/*
 * Loads the live room's starting state from the playback API on the IO dispatcher, then fills the
 * view model's shared state on the caller's context. That state covers the kick-out and mute
 * flags, the stream list and the definitions that have tracks, the play URL, live info, heartbeat
 * settings, an ongoing co-hosting event and IM setup. The order matters here: playUrl is first
 * taken from a stream that matches the saved definition. It then falls back to live_info's
 * rtmp_pull_url, and playVideo runs only after both steps.
 */
package com.selvabex.hly.viewmodel

import android.app.Activity
import app.rtc.audio.StudentLiveEvent
import app.rtc.audio.ImManager
import app.live.ui.node.VideoPlayer as LivePlayer
import app.session.UserCache
import com.ixrotix.business.data.req.InitLivingRoomReq
import app.ui.util.intOrZero
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.resp.InitLivingRoomResp
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.util.ChooseStudentConnectMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LivingStreamViewModel.loadLivingRoom(
    united_course_id: Int,
    excellent_course_id: Int,
    live_package_id: Int,
    live_id: Int,
    player: LivePlayer,
    activity: Activity,
) {
    // The loading indicator is hidden right after the response arrives, and again in the catch
    // block, so any exception only hides it and stops the load.
    showLoading(true)
    try {
        // Only the request runs on IO, so the later assignments to the various .value fields
        // happen on the caller's dispatcher.
        val initLivingRoom: InitLivingRoomResp = withContext(Dispatchers.IO) {
            ApiManager.Instance.playbackApi.initLivingRoom(
                InitLivingRoomReq(united_course_id, excellent_course_id, live_package_id, live_id)
            )
        }
        showLoading(false)
        if (initLivingRoom.isSuccess()) {
            val isKick =
                initLivingRoom.data?.user_info?.is_kick_out
            //优先判断是否被踢出
            if (isKick == true) {
                // A kicked-out user sets finished and kickedOut and returns here, so no stream,
                // player, heartbeat, co-host or IM setup takes place.
                finished.set(true)
                kickedOut.set(true)
                return
            }
            val isBanned =
                initLivingRoom.data?.user_info?.is_bannend
            // A missing is_bannend flag counts as not muted.
            muted.set(isBanned ?: false)
            if (initLivingRoom.data?.streams.isNullOrEmpty().not()) {
                // The streams are appended to whatever streamList already holds, not swapped in
                // for it.
                streamList.addAll(initLivingRoom.data?.streams!!)
                // The stream whose clarity matches the saved definition supplies the URL. If none
                // matches, playUrl is left alone and rtmp_pull_url may fill it below.
                val streamOf =
                    streamList.find { it.clarity == UserCache.videoDefinition.definition }
                streamOf?.let {
                    val playUrl = it.rtmp_play_url
                    this@loadLivingRoom.playUrl = playUrl
                    playbackDefinitionText =
                        UserCache.videoDefinition.aliDefinitionText
                }
                // Each definition takes the first stream with the same non-empty clarity, which
                // marks it as having a track and gives it that stream's URL.
                videoDefinitionList.forEach { videoDefinition ->
                    for (livingStream in streamList) {
                        val vClarity = videoDefinition.definition
                        if (!vClarity.isNullOrEmpty() && videoDefinition.definition == livingStream.clarity) {
                            videoDefinition.hasTrack = true
                            videoDefinition.livingStreamUrl = livingStream.rtmp_play_url
                            break
                        }
                    }
                }
            }
            initLivingRoom.data?.let {
                it.live_info?.apply {
                    // The room's pull URL is used only when no stream matched the saved
                    // definition, or when the match had a blank URL.
                    if (playUrl.isNullOrBlank()) {
                        playUrl = rtmp_pull_url
                    }
                    liveInfoLiveData.value = this
                    // An ended live only sets finished here, and setup still continues.
                    if (this.isEndPlay()) {
                        finished.set(true)
                    }
                }
            }
            val filterVideoDefinition =
                videoDefinitionList.filter { it.hasTrack == true }
            // The player is offered only the definitions that matched a stream.
            player.setDefinitionList(filterVideoDefinition)
            if (!playUrl.isNullOrBlank()) {
                playVideo(player)
            }

            initLivingRoom.data?.heart_bate_config?.let {
                applyHeartBeatConfig(it)
            }

            initLivingRoom.data?.lianmai_event?.apply {
                // The co-host state is restored only for an event that is in progress, and it is
                // recorded under the current user's id.
                if (event != null && event?.isDoing == true) {
                    connectMicInfo =
                        StudentLiveEvent(
                            student_id = UserCache.userInfo?.id,
                            live_id = event?.livepackage_live_id,
                            event_id = event?.id
                        )
                    underway_lian_mai?.apply {
                        setSelectStudentMsg(ChooseStudentConnectMsg(
                            student_nickname,
                            student_avatar,
                            "",
                            teacher_name,
                            teacher_avatar
                        ).also {
                            it.student_id = student_id
                        })
                    }
                    // If underway_lian_mai is missing, or either of its ids is zero, OPEN_LIANMAI
                    // is emitted; for example, a missing student_id becomes 0. When both ids are
                    // nonzero, SELECT_STUDENT_LIANMAI is emitted.
                    if ((underway_lian_mai?.employee_id?.intOrZero ?: 0) == 0 || (underway_lian_mai?.student_id?.intOrZero
                            ?: 0) == 0
                    ) {
                        finishActivityEvent.value = Event("OPEN_LIANMAI")
                    } else {
                        finishActivityEvent.value =
                            Event("SELECT_STUDENT_LIANMAI")
                    }

                }
            }
            // This is emitted on every successful load that gets past the kick check, after any
            // co-host event.
            finishActivityEvent.value =
                Event("living_stream_prepared")
            //im信息
            initLivingRoom.data?.im_info?.apply {
                // A missing group id is stored as an empty string.
                currentGroupId = im_group_id ?: ""
                ImManager.initSdk(
                    activity,
                    skd_app_id.intOrZero,
                    ImInitResultHandler(this, this@loadLivingRoom)
                )
            }
            // Without im_info, the IM failure path runs directly instead of going through
            // ImInitResultHandler.
            if (initLivingRoom.data?.im_info == null) {
                imInitFail()
            }
        } else {
            // On failure, only this one code sets loadingState, and every other failure code is
            // ignored.
            if (initLivingRoom.code == "00600060007") {
                loadingState.set(true)
            }
        }
    } catch (e: Exception) {
        showLoading(false)
    }
}
