/*
 * Finishes a download by copying the downloader's file path onto the entity, stamping the file's
 * modification time, setting status 8 and saving it. Only when that save succeeds is completion
 * reported to the playback API. Entities with live ids send a living-cache request built from the
 * live package, live and playback video ids. Other entities send a video-cache request built from
 * the character, sub-character and video ids. Server errors are only reported, so the returned
 * value reflects the database save alone.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity
import com.alvotec.core.log.L
import com.ixrotix.business.data.req.CacheLivingVideoCompleteReq
import com.ixrotix.business.data.req.CacheVideoCompleteReq
import com.ixrotix.business.manager.ApiManager
import java.io.File

internal suspend fun updateCompleteDownloadLambda1(entity: CacheVideoEntity, item: DownloaderItem): Boolean {
    var saveDbResult: Boolean = false
    try {
        L.trace("download file path = ${item.downloader.filePath}","------->")
        entity.filePath = item.downloader.filePath
        // File.lastModified returns 0 when the file does not exist or cannot be read, so a missing
        // file still saves.
        entity.lastModify = File(entity.filePath).lastModified()
        entity.downloadStatus = 8
        AliDownloadUtils.database.videoDao().updateVideos(entity)
        saveDbResult = true
    } catch (e: Exception) {
        e.printStackTrace()
    }

    if (saveDbResult) {
        if (!entity.hasLiveIds) {
            val request = CacheVideoCompleteReq(
                entity.unionCourseId,
                entity.courseId,
                entity.characterId,
                entity.subCharacterId,
                entity.videoId
            )
            try {
                val result = ApiManager.Instance.playbackApi.recordVideoCache(request)
                result.isSuccess()
            } catch (e: Exception) {
                L.reportError("记录下载完成接口出错2")
            }
        } else {
            val request = CacheLivingVideoCompleteReq(
                entity.unionCourseId,
                entity.courseId,
                entity.livePackageId,
                entity.liveId,
                entity.playbackVideoId
            )
            try {
                val result = ApiManager.Instance.playbackApi.recordLivingCache(request)
                result.isSuccess()
            } catch (e: Exception) {
                L.reportError("记录下载完成接口出错1")
            }
        }
    }
    return saveDbResult
}
