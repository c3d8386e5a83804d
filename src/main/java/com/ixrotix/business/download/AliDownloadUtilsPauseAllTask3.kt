/*
 * Writes a batch of cached video entities back through the video DAO, printing rather than
 * throwing any error.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity
import kotlin.jvm.internal.Ref

internal suspend fun pauseAllTaskVideos(entities: Ref.ObjectRef<*>) {
    try {
        // The holder must contain a List of CacheVideoEntity; a ClassCastException from the
        // unchecked cast is also caught here.
        AliDownloadUtils.database.videoDao().updateVideos(*(entities.element as List<CacheVideoEntity>).toTypedArray())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
