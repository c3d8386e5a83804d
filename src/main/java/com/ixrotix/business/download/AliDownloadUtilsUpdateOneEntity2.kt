/*
 * Saves a single cached video entity through the DAO, printing and swallowing any exception.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity

internal suspend fun updateOneEntity(entity: CacheVideoEntity) {
    try {
        AliDownloadUtils.database.videoDao().updateVideos(entity)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
