/*
 * Inserts all given entities into the video table in one vararg call, after logging the list; on
 * any exception it logs the message and returns false.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity
import com.alvotec.core.log.L

suspend fun insertDownloadEntries(entities: List<CacheVideoEntity>) : Boolean {
    try {
        val cacheVideoDao = AliDownloadUtils.instance.getDatabaseFor(AliDownloadUtils.instance).videoDao()
        L.logTagged(" insert " + " $entities ", "------->")
        cacheVideoDao.insertVideos(*entities.toTypedArray())
        return true
    } catch (e: Exception) {
        L.logTagged(" insert " + " error ${e.message} ", "------->")
        e.printStackTrace()
        return false
    }
}
