/*
 * Cancels each entry's task by downloadId, then deletes all the entries from the video table in
 * one call; if there is no download manager, cancelling is skipped but the rows are still deleted,
 * and any exception is printed and swallowed.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity

suspend fun deleteDownloadEntries(entriesToDelete: List<CacheVideoEntity>) {
    try {
        entriesToDelete.forEach { entry ->
            AliDownloadUtils.instance.getDownloadManagerFor(AliDownloadUtils.instance)?.cancelItem(entry.downloadId)
        }
        AliDownloadUtils.instance.getDatabaseFor(AliDownloadUtils.instance).videoDao()
            .deleteVideos(*entriesToDelete.toTypedArray())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
