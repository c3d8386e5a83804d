package com.selvabex.hly.viewmodel

import app.rtc.audio.ImManager as RtcAudioManager
import app.session.UserCache
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
// the room's enter/leave report (type 1 enters), not the member of the same form that takes a live id
import com.selvabex.hly.viewmodel.passInAndOutLivingRoom as enterOrLeaveRoom

class ImLoginResultHandler(val viewModel: LivingStreamViewModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Set before branching, because ImInitResultHandler reads this flag to skip a second
        // login.
        viewModel.imLoggedIn = success
        if (success) {
            RtcAudioManager.syncUserInfo(UserCache.userInfo?.nickname, UserCache.userInfo?.avatar)
            viewModel.viewModelScope.launch { viewModel.enterOrLeaveRoom(1) }
            RtcAudioManager.joinGroup2(
                viewModel.currentGroupId ?: "",
                "视频直播",
                JoinGroupResultHandler(viewModel)
            )
        } else viewModel.imInitFail()
    }
}
