/*
 * Reads the progress and status of system DownloadManager downloads by id. The observer instance
 * carries only an optional DownloadHandler. All the querying is in the companion, where
 * queryEntities turns each cursor row into a LoadingEntity.
 */
package app.download2

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import com.ixrotix.business.download.LoadingEntity
import java.util.concurrent.locks.ReentrantLock

/**
 * Passing null gives the ContentObserver no Handler to post onChange to.
 */
class DownloadObserver protected constructor() :
    ContentObserver(null) {
    @JvmField
    var handler: DownloadHandler? = null

    companion object {
        private val lock = ReentrantLock()

        fun getHandler(observer: DownloadObserver) = observer.handler

        @SuppressLint("Range")
        fun queryEntities(context: Context, ids: List<Long>): List<LoadingEntity> {
            val entities: MutableList<LoadingEntity> = ArrayList()
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The ids are spread into the vararg filter, so one query covers every requested
            // download.
            val query = DownloadManager.Query().setFilterById(*ids.toLongArray())
            var cursor: Cursor? = null
            try {
                cursor = downloadManager.query(query)
                // A null or empty cursor leaves the result list empty.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
                        val bytesDownloaded =
                            cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        val bytesTotal =
                            cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        // The id becomes text; the total size can still be -1 while
                        // DownloadManager does not yet know it.
                        entities.add(LoadingEntity(id.toString(), bytesDownloaded, bytesTotal, status))
                    } while (cursor.moveToNext())
                }
            } finally {
                // Closed in finally so the cursor is released even when a column lookup throws.
                cursor?.close()
            }
            return entities
        }
    }
}
