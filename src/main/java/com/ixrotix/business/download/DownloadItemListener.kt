/*
 * Reacts to download queue events. When an item is offered successfully, it sets the entity status
 * to 2, starts or prepares its downloader, saves the entity on an IO coroutine and, when enabled,
 * posts the item to the handler with what 15. When a removed item was loading, a pending task is
 * moved into loading.
 */
package com.ixrotix.business.download

import android.os.Message
import app.download2.DownloadListener
import com.alvotec.core.extension.getApplicationScope2
import com.alvotec.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 下载项监听
 *
 */
internal class DownloadItemListener : DownloadListener {
    override fun onItemOffered(success: Boolean, item: DownloaderItem) {
        if (success) {
            val entity = item.entity
            // Status 2 is set before the entity is saved below, so the saved row carries it.
            entity?.downloadStatus = 2;
            val vidSts = item.vidSts;
            if (vidSts != null) {
                // Selected items get their source updated and start at once, while others are only
                // prepared; without vidSts neither happens, but the entity is still saved.
                if (item.select) {
                    item.downloader.updateSource(vidSts)
                    item.downloader.start()
                    L.logLine("新增任务----> start")
                } else {
                    item.downloader.prepare(vidSts)
                    L.logLine("新增任务----> prepare")
                }
            }
            item.entity?.let {
                getApplicationScope2().launch(Dispatchers.IO) {
                    AliDownloadUtils.instance.updateOneEntity(it)
                }
            }
            if (AliDownloadUtils.instance.isEnabledFor(AliDownloadUtils.instance)) {
                AliDownloadUtils.instance.getHandlerFor(AliDownloadUtils.instance)?.run {
                    val message = Message()
                    message.what = 15
                    message.obj = item
                    sendMessage(message)
                }
            }
        }
    }

    override fun onItemRemoved(removed: Boolean, wasLoading: Boolean) {
        L.logLine("移除下载中的任务---->$removed")
        // Only when the removed item was loading is a pending task moved to loading.
        if (wasLoading) {
            AliDownloadUtils.instance.addPendingTaskToLoading()
        }
    }
}
