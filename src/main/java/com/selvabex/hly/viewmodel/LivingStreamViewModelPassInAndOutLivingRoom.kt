package com.selvabex.hly.viewmodel

import app.ui.util.intOrZero
import com.ixrotix.business.data.req.PassInAndOutLivingRoomReq
import com.ixrotix.business.manager.ApiManager

/**
 * Type 1 sends only the live id. Any other type also sends course and package ids.
 */
suspend fun LivingStreamViewModel.passInAndOutLivingRoom(type: Int) =
    ApiManager.Instance.playbackApi.run {
        if (type == 1) {
            this.joinOrLeaveRoom(
                PassInAndOutLivingRoomReq(
                    liveId = courseIdEntity.liveId,
                    action = type
                )
            )
        } else {
            this.joinOrLeaveRoom(
                PassInAndOutLivingRoomReq(
                    liveId = courseIdEntity.liveId,
                    action = type,
                    courseId = courseIdEntity.unionCourseId.intOrZero.let {
                        if (it > 0) it
                        else courseIdEntity.excellentCourseId.intOrZero
                    },
                    packageId = courseIdEntity.unionCourseId.intOrZero,
                    videoPackageId = courseIdEntity.excellentCourseId.intOrZero
                )
            )
        }
    }
