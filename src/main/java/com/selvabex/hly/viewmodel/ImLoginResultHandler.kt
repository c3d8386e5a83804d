package com.selvabex.hly.viewmodel

import app.live.base.rtc.RtcAudioManager
import app.session.UserCache

class ImLoginResultHandler(val viewModel: LivingStreamViewModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Set before branching, because ImInitResultHandler reads this flag to skip a second
        // login.
        viewModel.imLoggedIn = success
        if (success) {
            RtcAudioManager.setUserProfile(UserCache.userInfo?.nickname, UserCache.userInfo?.avatar)
            viewModel.passInAndOutLivingRoom(1)
            RtcAudioManager.createRoom(
                viewModel.groupId ?: "",
                "视频直播",
                JoinGroupResultHandler(viewModel)
            )
        } else viewModel.invokeImInitFail()
    }
}
