/*
 * Moves download items between three collections: loadingItems for the active download,
 * queuedItems for the latest failure, and finishedItems for failed or stopped ones. Items enter
 * through offerItem, which reports the outcome to the listener. promoteReadyItems and cancelItem
 * move items out of loadingItems, and removeItem drops them from the other two. offerLock covers
 * offers and listener changes, stateLock covers moves, and the find methods read without a lock.
 */
package app.download2

import com.ixrotix.business.download.DownloaderItem
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class DownloadQueue {
    // 正在下载（或将要下载）的列表
    @JvmField
    val loadingItems: ArrayBlockingQueue<DownloaderItem> = ArrayBlockingQueue(1)

    // 失败队列
    @JvmField
    val queuedItems: ArrayBlockingQueue<DownloaderItem> = ArrayBlockingQueue(1)

    // 已完成列表
    @JvmField
    val finishedItems: MutableList<DownloaderItem> = ArrayList()
    val offerLock = ReentrantLock()
    val stateLock = ReentrantLock()
    /**
     * The setter ignores null, so a listener can be replaced but not cleared here. The write
     * happens under offerLock so it does not interleave with offerItem.
     */
    var listener: DownloadListener? = null
        set(listener) {
            offerLock.withLock {
                    if (listener != null) {
                        if (field != listener) {
                            field = listener
                        }
                    }
                }
        }

    val loadingCount: Int
        get() = loadingItems.size

    fun offerItem(item: DownloaderItem) {
        offerLock.withLock {
                // If listener is null the safe call skips its arguments, so the item is not
                // offered at all. Otherwise the result of offer (false while an item loads) goes
                // to the listener.
                listener?.onItemOffered(loadingItems.offer(item), item)
            }
    }

    fun findFinished(data: Long): DownloaderItem? {
        for (item in finishedItems) {
            if (item.entity != null && item.entity!!.downloadId == data) return item
        }
        return null
    }

    fun findLoadingItem(data: Long): DownloaderItem? {
        for (item in loadingItems) {
            if (item.entity != null && item.entity!!.downloadId == data) return item
        }
        return null
    }

    /**
     * True only while no item is loading.
     */
    fun hasCapacity(): Boolean =
        loadingItems.remainingCapacity() != 0

    /**
     * 把失败的条目从[loadingItems]移到[queuedItems]和[finishedItems]
     */
    fun promoteReadyItems() {
        if (loadingItems.isEmpty()) return
        stateLock.withLock {
                val it = loadingItems.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    if (item.entity != null && item.entity!!.isFailed) {
                        // last() is the queue's single element here; removing it first keeps add
                        // from throwing IllegalStateException on a full queue.
                        if (queuedItems.remainingCapacity() == 0) queuedItems.remove(queuedItems.last())
                        queuedItems.add(item)
                        // 失败的直接进入finishedItems
                        finishedItems.add(item)
                        it.remove()
                    }
                }
            }
    }

    /**
     * 从[queuedItems]（失败时）和[finishedItems]中移除
     */
    fun removeItem(item: DownloaderItem) {
        stateLock.withLock {
                // queuedItems is only searched for failed items; removing an absent item does
                // nothing.
                if (item.entity != null && item.entity!!.isFailed && queuedItems.contains(item)) queuedItems.remove(
                    item
                )
                finishedItems.remove(item)
            }
    }

    /**
     * 把指定下载从[loadingItems]中移除并停止，未完成的进入[finishedItems]，失败的同时进入[queuedItems]
     */
    fun cancelItem(data: Long) {
        stateLock.withLock {
                var downloaderItem: DownloaderItem? = null
                for (item in loadingItems) {
                    if (item.entity != null && item.entity!!.downloadId == data) {
                        downloaderItem = item
                        break
                    }
                }
                if (downloaderItem != null) {
                    val isRemove = loadingItems.remove(downloaderItem)
                    if (isRemove) {
                        // 真正下载要走stop API
                        if (downloaderItem.entity == null || !downloaderItem.entity!!.isFinished) {
                            downloaderItem.downloader.stop()
                            //非下载完成状态 失败和取消则移除加入完成列表
                            if (downloaderItem.entity == null || !downloaderItem.entity!!.isFinished)
                                finishedItems.add(downloaderItem)
                            if (downloaderItem.entity != null && downloaderItem.entity!!.isFailed) {
                                if (queuedItems.remainingCapacity() == 0) queuedItems.remove(
                                    queuedItems.last()
                                )
                                queuedItems.add(downloaderItem)
                            }
                        }
                    }
                    // Called only when an item matched. For example, after removing the single
                    // loading item remainingCapacity is 1, so hasCapacity is true.
                    listener?.onItemRemoved(isRemove, loadingItems.remainingCapacity() != 0)
                }
            }
    }
}
