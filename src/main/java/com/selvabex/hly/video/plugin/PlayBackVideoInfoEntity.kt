/*
 * Serializable holder for one video's playback state: a cache flag and path, the video id, a
 * playback credential, a seek position, a download id and a name, each defaulting to an empty
 * value.
 */
package com.selvabex.hly.video.plugin

import com.aliyun.player.source.StsInfo

import java.io.Serializable

data class PlayBackVideoInfoEntity(
    // 是否缓存过
    var hasCache: Boolean = false,
    // 缓存路径
    var cachePath: String = "",
    // 视频Id
    var vid: String = "",
    // 视频播放时效凭证
    var sts: StsInfo? = null,
    // 播放进度
    var seek: Long = 0,
    // 当前下载id
    var downloadId: Long = 0,
    // 视频名称
    var name: String = "",
): Serializable {
    companion object {
        const val serialVersionUID = -29375L
    }
}
