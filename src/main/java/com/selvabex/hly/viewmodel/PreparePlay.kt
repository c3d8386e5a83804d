/*
 * Prepares playback by looking up a local download of the course and calling the playback init
 * API, then filling playBackInfo before playbackReady is set. If init fails but the downloaded
 * file is intact, playback uses the cache. One error code sets loadingState instead, and other
 * failures report a play failure. On success it applies the heartbeat config, then uses the intact
 * cache or fetches STS info.
 */
package com.selvabex.hly.viewmodel

import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.req.InitLivingPlayBackReq
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import app.video.player.VideoDefinitions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首次加载，包含心跳、阿里云info、还有从阿里云+缓存中获取视频资源
 */
suspend fun LivingStreamViewModel.preparePlay() {
    showLoading(true)
    AliDownloadUtils.init()
    //检出是否下载过该课程
    val cachedVideo = AliDownloadUtils.queryByVideoId(
        courseId = courseIdEntity.excellentCourseId,
        unionCourseId = courseIdEntity.unionCourseId,
        livePackageId = courseIdEntity.livePackageId,
        liveId = courseIdEntity.liveId
    )

    val response = withContext(Dispatchers.IO) {
        try {
            val req = InitLivingPlayBackReq(
                courseIdEntity.unionCourseId,
                courseIdEntity.excellentCourseId,
                courseIdEntity.livePackageId,
                courseIdEntity.liveId
            )
            ApiManager.Instance.playbackApi.initLivingPlayBack(req)
        } catch (e: Exception) {
            // Any exception becomes null, which the checks below treat as a failed init.
            null
        }
    }

    // For example, with no network but an intact download, response is null and playback uses
    // cachePath.
    if (response == null && cachedVideo != null && cachedVideo.isFileIntact) {
        playBackInfo.hasCache = true
        playBackInfo.cachePath = cachedVideo.filePath
        playBackInfo.downloadId = cachedVideo.downloadId
        showLoading(false)
        //请求失败但缓存完整，直接播放缓存
        playbackReady.set(true)
        return
    }

    //init失败
    if (response?.isSuccess() != true || response.data == null) {
        showLoading(false)
        // This path returns without setting playbackReady, so only loadingState signals the
        // caller.
        if (response?.code == "00600060007") {
            loadingState.set(true)
            return
        }
        // data may be present on a non-success response, so the reason passed to reportPlayFailure
        // depends on whether this config came back.
        val heartBeatConfig = response?.data?.heart_bate_config
        if (heartBeatConfig == null) {
           VideoDefinitions.reportPlayFailure("heart bate config null")
        } else {
            VideoDefinitions.reportPlayFailure()
        }
        playbackReady.set(true)
        return
    }

    //init成功/更新heartConfig/获取sts数据
    response.data?.heart_bate_config?.let {
        this@preparePlay.applyHeartBeatConfig(it)
    }

    // A cached file wins even after a successful init, and STS info is fetched only when no intact
    // file exists.
    if (cachedVideo != null && cachedVideo.isFileIntact) {
        playBackInfo.hasCache = true
        playBackInfo.cachePath = cachedVideo.filePath
        playBackInfo.downloadId = cachedVideo.downloadId
    } else {
        val sts = this@preparePlay.getStsInfo()
        playBackInfo.sts = sts
    }

    showLoading(false)
    playbackReady.set(true)
}
