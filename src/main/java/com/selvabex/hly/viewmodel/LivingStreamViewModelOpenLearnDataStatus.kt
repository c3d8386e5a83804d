/*
 * Asks the user-course API whether the live courseware is locked, using the three ids in
 * courseIdEntity.
 */
package com.selvabex.hly.viewmodel

import com.ixrotix.business.manager.ApiManager

suspend fun LivingStreamViewModel.openLearnDataStatus() =
    ApiManager.Instance.userCourseApi.isLiveWareLocked(
        courseIdEntity.unionCourseId,
        courseIdEntity.excellentCourseId,
        courseIdEntity.liveId
    )
