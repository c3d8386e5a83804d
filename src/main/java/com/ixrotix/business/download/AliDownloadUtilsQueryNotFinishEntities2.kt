/*
 * Returns the unfinished videos; both a null DAO result and a thrown exception become a new empty
 * mutable list.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity

internal suspend fun queryUnfinishedEntities(): List<CacheVideoEntity> {
    try {
        return AliDownloadUtils.database.videoDao().getUnfinishedVideos() ?: mutableListOf()
    } catch (e: Exception) {
        return mutableListOf()
    }
}
