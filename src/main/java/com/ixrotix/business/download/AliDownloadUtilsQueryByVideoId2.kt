/*
 * Looks up one cached video by course, union course, live package and live ids, returning null
 * when the database call throws.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity

internal suspend fun queryVideoByLive(
    courseId: Int,
    unionCourseId: Int,
    livePackageId: Int,
    liveId: Int,
): CacheVideoEntity? {
    try {
        return AliDownloadUtils.database.videoDao().getVideoByLive(courseId, unionCourseId, livePackageId, liveId)
    } catch (e: Exception) {
        return null
    }
}
