/*
 * Reports that the user is entering or leaving the live room through joinOrLeaveRoom. When type is
 * 1, only the live id and type are sent, and any other type also sends the course ids.
 */
package com.selvabex.hly.viewmodel

import app.ui.util.intOrZero
import com.ixrotix.business.data.req.PassInAndOutLivingRoomReq
import com.ixrotix.business.manager.ApiManager

suspend fun LivingStreamViewModel.passInAndOutRoomRequest(type: Int) =
    ApiManager.Instance.playbackApi.run {
        if (type == 1) {
            this.joinOrLeaveRoom(
                PassInAndOutLivingRoomReq(
                    live_id = courseIdEntity.liveId,
                    type = type
                )
            )
        } else {
            this.joinOrLeaveRoom(
                PassInAndOutLivingRoomReq(
                    live_id = courseIdEntity.liveId,
                    type = type,
                    course_id = courseIdEntity.unionCourseId.intOrZero.let {
                        if (it > 0) it
                        else courseIdEntity.excellentCourseId.intOrZero
                    },
                    unioncourse_id = courseIdEntity.unionCourseId.intOrZero,
                    excellentcourse_id = courseIdEntity.excellentCourseId.intOrZero
                )
            )
        }
    }
