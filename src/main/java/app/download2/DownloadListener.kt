/*
 * Callbacks DownloadQueue makes after trying to offer an item and after cancelling one.
 */
package app.download2

import com.ixrotix.business.download.DownloaderItem

interface DownloadListener {
    fun onItemOffered(success: Boolean, item: DownloaderItem)
    fun onItemRemoved(success: Boolean, hasCapacity: Boolean)
}
