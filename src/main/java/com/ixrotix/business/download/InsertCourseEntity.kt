/*
 * Inserts one course entity into the cached video table; it returns true on success and false
 * after printing any exception.
 */
package com.ixrotix.business.download

import com.ixrotix.business.database.entity.CachedVideoEntity

suspend fun insertCourseEntity(entity: CachedVideoEntity) : Boolean {
    try {
        AliDownloadUtils.instance.getDatabaseFor(AliDownloadUtils.instance).cacheVideoDao()
            .insertCachedVideos(entity)
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}
