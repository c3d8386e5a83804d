/*
 * Calls playbackApi.initLivingRoom with an InitLivingRoomReq that holds the four course, package
 * and live ids in parameter order.
 */
package com.selvabex.hly.viewmodel

import com.ixrotix.business.data.req.InitLivingRoomReq
import com.ixrotix.business.manager.ApiManager

suspend fun initLivingRoomCall(
    unitedCourseId: Int,
    excellentCourseId: Int,
    livePackageId: Int,
    liveId: Int
) = ApiManager.Instance.playbackApi.initLivingRoom(
    InitLivingRoomReq(unitedCourseId, excellentCourseId, livePackageId, liveId)
)
