/*
 * Runnable that records a download's definition and total size. Under a lock on the shared entity
 * collection, it updates the first entity with the matching downloadId, then writes the size to
 * the database.
 */
package com.ixrotix.business.download

/**
 * 更新进度任务
 * @property downloadId Long
 * @property definition String
 * @property totalSize Long
 */
class UpdateProgressTask(
    private val downloadId: Long,
    private val definition: String,
    private val totalSize: Long
) :
    Runnable {
    override fun run() {
        synchronized(AliDownloadUtils.instance.getEntitiesFor(AliDownloadUtils.instance)) {
            for (entity in AliDownloadUtils.instance.getEntitiesFor(AliDownloadUtils.instance)) {
                if (entity.downloadId == downloadId) {
                    // An empty definition keeps the existing value, but totalSize is always
                    // overwritten.
                    if (definition.isNotEmpty()) entity.definition = definition
                    entity.totalSize = totalSize
                    break
                }
            }
        }
        // This runs outside the lock, even when no entity matched.
        AliDownloadUtils.instance.getDatabaseFor(AliDownloadUtils.instance).videoDao()
            .updateTotalSize(downloadId, totalSize)
    }
}
