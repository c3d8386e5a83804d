/*
 * Sends an enter or leave request for the live room off the main thread and stores the result in
 * liveStarted. A successful enter then fetches the latest chat. A leave shows loading first, then
 * emits the finish event and hides loading on success, failure or exception.
 */
package com.selvabex.hly.viewmodel

import com.alvotec.core.livedata.Event
import com.alvotec.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 进入和退出直播间
 */
suspend fun LivingStreamViewModel.passInAndOutLivingRoom(type: Int) {
    try {
        if (isLeaveRoom(type)) {
            loadingEvent.value = Event(true)
        }
        val response = withContext(Dispatchers.IO) {
            passInAndOutRoomRequest(type)
        }
        // Overwritten on every call, so a successful leave also sets it true.
        liveStarted = response.isSuccess()

        if (liveStarted) {
            L.info("passInAndOutLivingRoom", "-------->")
            if (!isLeaveRoom(type)) {
                getLatestChatRecord()
            }
        }
        if (isLeaveRoom(type)) {
            finishActivityEvent.value = Event("leave_living_room_callback")
            loadingEvent.value = Event(false)
        }
    } catch (e: Exception) {
        // On a thrown enter nothing changes and liveStarted keeps its previous value.
        if (isLeaveRoom(type)) {
            finishActivityEvent.value = Event("leave_living_room_callback")
            loadingEvent.value = Event(false)
        }
    }
}

/**
 * Type 2 leaves the room; type 1 enters it.
 */
private fun isLeaveRoom(type: Int) = type == 2
