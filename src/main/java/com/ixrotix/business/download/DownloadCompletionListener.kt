/*
 * Handles a downloader's completion callback by finding the loading item whose entity has this
 * listener's downloadId. It runs the completion step on an IO coroutine and, when the handler is
 * enabled, posts a message with what 14 carrying a DownloadInfoEntity marked complete at progress
 * 100.
 */
package com.ixrotix.business.download

import android.os.Message
import com.aliyun.downloader.AliMediaDownloader
import com.alvotec.core.extension.getApplicationScope2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 下载完成监听
 *
 */
internal class DownloadCompletionListener(
    name: String?,
    name2: String?,
    private val downloadId: Long,
    private val vid: String,
) :
    AliMediaDownloader.OnCompletionListener {
    override fun onCompletion() {
        // Without a download manager there are no loading items to match, so the callback does
        // nothing.
        val manager = AliDownloadUtils.instance.getDownloadManagerFor(AliDownloadUtils.instance) ?: return
        val loadingItems = manager.loadingItems
        if (loadingItems != null && loadingItems.isNotEmpty()) {
            for (loadingItem in loadingItems) {
                loadingItem.entity?.apply {
                    // The labelled reference is needed because inside apply a bare downloadId
                    // resolves to the entity's own field.
                    if (downloadId == this@DownloadCompletionListener.downloadId) {
                        getApplicationScope2().launch(Dispatchers.IO) {
                            // The completion step is launched, not awaited, so the handler message
                            // below can be sent before that step finishes.
                            AliDownloadUtils.onDownloadComplete(loadingItem)
                        }
                        if (AliDownloadUtils.instance.isEnabledFor(AliDownloadUtils.instance)) {
                            AliDownloadUtils.instance.getHandlerFor(AliDownloadUtils.instance)?.run {
                                val message = Message()
                                message.what = 14
                                val downloadData = DownloadInfoEntity(
                                    downloadId = this@DownloadCompletionListener.downloadId,
                                    vid = this@DownloadCompletionListener.vid, progress = 100, complete = true
                                )
                                message.obj = downloadData
                                sendMessage(message)
                            }
                        }
                        // Returning after the first match means a duplicate downloadId among
                        // loading items is completed only once.
                        return
                    }
                }
            }
        }
    }

}
