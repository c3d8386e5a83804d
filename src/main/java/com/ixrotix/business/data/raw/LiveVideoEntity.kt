/*
 * Represents one live or playback video as a leaf row in an expandable video-selection list. It
 * turns its ids into a delete request or a download entity, and setLoadedVideo matches it against
 * cached download records. A matching record marks the row loaded and selected and copies its
 * download id and size. A finished record also copies the file path and play position, and counts
 * only when its file exists and is not empty.
 */
package com.ixrotix.business.data.raw

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ixrotix.business.data.req.DeleteLivingVideoByVideoIdEntity
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.download.WebDownloadEntity
import app.cache.entity.CacheVideoEntity
import app.ui.util.intOrZero
import app.ui.util.longOrZero
import java.io.File
import java.io.Serializable

data class LiveVideoEntity(
    var rname: String,
    var id: Int? = null,
    var livepackage_id: Int? = null,
    //1 未开始 2直播中 3 已结束 4 回放生成中 5回放可观看
    var live_status: Int? = null,
    var homework: String? = null,

    //是否被加锁 while （=1：加锁； =2：不加锁）
    var is_lock: Int? = null,
    //是否下载的 是（1）否（2）
    var is_cache: Int? = null,

    var teaching_start_time: String? = null,
    //已过期  未过期 已过期
    var playback_is_expire: String? = null,
    var playback_id: Int? = null,
    //回放视频时长（秒）
    var duration: Long? = null,
    //回放文件大小
    var playback_size: Long? = null,
    var video_id: String? = null,

    //=============课程相关
    var course_id: Int? = null,
    var filePath: String? = null,
    var size: Long? = null,
    var videoPosition: Long? = null,
) : Serializable, VideoSelectBaseExpandNode() {

    init {
        // Marks the row as a leaf; childNode returning null matches this.
        lastLevel = true
    }

    override fun createDeleteLivingEntity(mUserId: Int?): DeleteLivingVideoByVideoIdEntity? {
        val courseId = course_id
        // A delete request needs a course id, so without one there is nothing to delete and null
        // is returned.
        return when {
            courseId != null -> {
                DeleteLivingVideoByVideoIdEntity(
                    courseId, mUserId,
                    livepackage_id,
                    id
                )
            }
            else -> {
                null
            }
        }
    }

    override fun createDownloadEntity(mUserId: Int?): WebDownloadEntity? {
        // Missing ids become 0 and chapter fields are fixed at 0. The user id goes into
        // unioncourse_id, the same field setLoadedVideo compares against the cache record's
        // unionCourseId.
        return WebDownloadEntity(
            downloadId = 0,
            unioncourse_id = mUserId.intOrZero(),
            course_id = course_id.intOrZero(),
            chapter_id = 0,
            subchapter_id = 0,
            id = 0,
            livepackage_id = livepackage_id.intOrZero(),
            live_id = id.intOrZero(),
            playback_id = playback_id.intOrZero(),

            size = size.longOrZero(),
            video_id = video_id,
            name = rname
        )
    }

    override fun getAliVid(): String? {
        return video_id
    }

    override fun getDownLoadFilePath(): String? {
        return filePath
    }

    override fun isLocked(): Boolean {
        // Only 1 means locked; null and 2 both count as unlocked.
        return is_lock != null && is_lock == 1
    }

    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

    fun setLoadedVideo(entities: MutableList<CacheVideoEntity>, mUserId: Int) {
        // The base class handles the list first; the matching below then sets this row's own
        // fields.
        super.setLoadedVideo(entities)
        entities.forEach {
            // All four ids must be non-null and equal, and the user id must match. A record with
            // the same course but another playback_id is skipped. If several records match, the
            // last one's values stay.
            if (course_id != null && course_id == it.courseId && mUserId == it.unionCourseId &&
                livepackage_id != null && livepackage_id == it.livePackageId &&
                playback_id != null && playback_id == it.playbackVideoId &&
                id != null && id == it.liveId
            ) {
                if (it.isFinished) {
                    // A finished record with a missing or zero-length file leaves the row
                    // untouched, so it shows as not downloaded.
                    val file = File(it.filePath)
                    if (file.exists() && file.length() > 0) {
                        loaded = true
                        select = true
                        downloadId = it.downloadId
                        filePath = it.filePath
                        videoPosition = it.videoPosition
                        size = it.totalSize
                    }
                } else {
                    // An unfinished download marks the row as loading and keeps the old filePath,
                    // since no complete file exists yet.
                    loaded = true
                    select = true
                    loading = true
                    downloadId = it.downloadId
                    size = it.totalSize
                }
            }
        }
    }

    companion object {
        /**
         * Pins the serialization version of this entity.
         */
        const val serialVersionUID = -1483216L
    }

}
