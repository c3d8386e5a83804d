/*
 * Looks up one cached video by course, sub-character, character, video and union course ids; any
 * exception from the DAO becomes a null result.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity

internal suspend fun queryVideoByIds(
    courseId: Int,
    subCharacterId: Int,
    characterId: Int,
    videoId: Int,
    unionCourseId: Int,
): CacheVideoEntity? {
    try {
        return AliDownloadUtils.database.videoDao().getVideoByIds(courseId,subCharacterId,characterId,videoId,unionCourseId)
    } catch (e: Exception) {
        return null
    }
}
