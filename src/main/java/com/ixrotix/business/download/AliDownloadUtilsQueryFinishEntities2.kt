/*
 * Returns the downloaded videos from the DAO, or a new empty list if the query throws.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity

internal suspend fun queryFinishedEntities(): List<CacheVideoEntity> {
    try {
        return AliDownloadUtils.database.videoDao().getDownloadedVideos()
    } catch (e: Exception) {
        return mutableListOf()
    }
}
