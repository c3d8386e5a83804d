/*
 * Bundles an Aliyun media downloader with an optional cached video entity, optional STS and auth
 * video sources, and a selection flag, all mutable.
 */
package com.ixrotix.business.download

import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.source.VidAuth
import com.aliyun.player.source.VidSts
import app.cache.entity.CacheVideoEntity
import java.io.Serializable

data class DownloaderItem(
    var downloader: AliMediaDownloader,
    var entity: CacheVideoEntity? = null,
    var vidSts: VidSts? = null,
    var vidAuth: VidAuth? = null,
    var select: Boolean = false,
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -99L
    }

}
