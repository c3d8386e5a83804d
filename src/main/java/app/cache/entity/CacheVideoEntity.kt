/*
 * Stores one video download as a Room row in table tbCacheVideo, keyed by the download id,
 * together with its playback dot-tracking data. The status predicates compare downloadStatus with
 * android DownloadManager STATUS_* codes, so that column is meant to hold those codes.
 * isFileIntact builds on isFinished and also checks the file at filePath against the stored
 * lastModify, so it holds only when lastModify was taken from the finished file. appendDotTimes
 * grows dotTimeSet and videoDotTimeSet as two comma-separated lists in step. equals, hashCode and
 * toString cover exactly the constructor columns.
 */
package app.cache.entity

import android.app.DownloadManager
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.File

/**
 * 下载的video实体类
 */
@Entity(tableName = "tbCacheVideo")
class CacheVideoEntity(
    @PrimaryKey
    @ColumnInfo    //下载id
    var downloadId: Long,
    @ColumnInfo    //videoId(集id)
    var videoId: Int,
    @ColumnInfo   //子品牌id(字段subCharacterId)
    var subCharacterId: Int,
    @ColumnInfo   //品牌id(字段characterId)
    var characterId: Int,
    @ColumnInfo   //课程id(字段courseId)
    var courseId: Int,
    @ColumnInfo   //课程union_course_id
    var unionCourseId: Int,
    @ColumnInfo   //直播回放的专场号
    var livePackageId: Int,
    @ColumnInfo   //直播回放的场次号
    var liveId: Int,
    @ColumnInfo   //直播回放的视频号
    var playbackVideoId: Int,
    @ColumnInfo    //文件路径
    var filePath: String,
    @ColumnInfo   //文件的中全局通用id
    var fileUniqueId: String,
    @ColumnInfo   //下载状态
    var downloadStatus: Int,
    @ColumnInfo    //video title
    var title: String,
    @ColumnInfo    //totalSize bytes
    var totalSize: Long,
    @ColumnInfo    //已经下载的大小 bytes
    var downloadSize: Long,
    @ColumnInfo    //下载文件修改时间
    var lastModify: Long,
    @ColumnInfo    //vid
    var vid: String,
    @ColumnInfo   //下载进度百分比
    var progress: Int,
    @ColumnInfo   //清晰度
    var definition: String,
    @ColumnInfo    //首次打点时间
    var firstDotTime: Long = 0L,
    @ColumnInfo   //最后一次打点时间
    var lastDotTime: Long = 0L,
    @ColumnInfo   //1 是连续的打点，其他为非连续打点
    var continuous: Int = 1,
    @ColumnInfo    //记录真实时间
    var dotTimeSet: String = "",
    @ColumnInfo   //记录视频时间
    var videoDotTimeSet: String = "",
    @ColumnInfo   //退出时视频播放的位置
    var videoPosition: Long = 0,
    @ColumnInfo   //视频总时长
    var videoDuration: Long = 0,
    @ColumnInfo   //打点间隔时间
    var intervalTime: Long = 0 //default 0
) {
    // This and the three fields below are @Ignore, so Room neither stores nor reads them: an
    // entity loaded from the table always starts with false, 0, 0 and an empty string, and equals,
    // hashCode and toString leave them out.
    @Ignore
    var selected = false//是否被选中，默认未选中

    @Ignore
    var startTime: Long = 0

    @Ignore
    var endTime: Long = 0

    @Ignore
    var extraInfo: String = ""


    // The checks run left to right and stop at the first false, so the disk is only touched for
    // finished downloads. File.lastModified() gives 0 when the file is missing, and the time must
    // match exactly, so rewriting or copying over the file makes it not intact even with the same
    // content.
    val isFileIntact: Boolean get() {
        val file = File(filePath)
        //保证文件完整，存在，没有修改过
        return isFinished && file.exists() && file.isFile && file.lastModified() == lastModify
    }

    //是否下载完成
    val isFinished: Boolean get() = downloadStatus == DownloadManager.STATUS_SUCCESSFUL

    // Only the value 1, which is the default, counts as continuous; 0 or any other number is
    // non-continuous.
    val isContinuous: Boolean get() = continuous == 1

    //下载失败
    val isFailed: Boolean get() = downloadStatus == DownloadManager.STATUS_FAILED

    //直播回放的id是否都有效
    val hasLiveIds: Boolean get() = (livePackageId != 0) && (liveId != 0) && (playbackVideoId != 0)

    //已经暂停
    val isPaused: Boolean get() = downloadStatus == DownloadManager.STATUS_PAUSED

    // Each status predicate is an exact match on one DownloadManager code, so at most one of them
    // is true at a time, and a code outside the five checked leaves all of them false.
    val isWaiting: Boolean get() = downloadStatus == DownloadManager.STATUS_PENDING

    val isDownloading: Boolean get() = downloadStatus == DownloadManager.STATUS_RUNNING

    // Appends put to dotTimeSet and theoPut to videoDotTimeSet, adding a comma only when that
    // string already has text, so no list starts with a comma. Example: "1000" and "12" with put
    // 2000 and theoPut 17 become "1000,2000" and "12,17". Each string is checked on its own, so
    // the two lists stay aligned by position only if they held the same count before the call.
    fun appendDotTimes(put: Long, theoPut: Long) {
        val stringBuilder = StringBuilder(dotTimeSet)
        val theoStringBuilder = StringBuilder(videoDotTimeSet)
        val length = stringBuilder.length
        if (length == 0) {
            stringBuilder.append(put.toString())
        } else {
            stringBuilder.append(",").append(put.toString())
        }
        if (theoStringBuilder.isEmpty()) {
            theoStringBuilder.append(theoPut.toString())
        } else {
            theoStringBuilder.append(",").append(theoPut.toString())
        }
        dotTimeSet = stringBuilder.toString()
        videoDotTimeSet = theoStringBuilder.toString()
    }

    override fun toString(): String {
        return "CacheVideoEntity(downloadId=$downloadId, videoId=$videoId, subCharacterId=$subCharacterId, characterId=$characterId, courseId=$courseId, unionCourseId=$unionCourseId, livePackageId=$livePackageId, liveId=$liveId, playbackVideoId=$playbackVideoId, filePath=$filePath, fileUniqueId=$fileUniqueId, downloadStatus=$downloadStatus, title=$title, totalSize=$totalSize, downloadSize=$downloadSize, lastModify=$lastModify, vid=$vid, progress=$progress, definition=$definition, firstDotTime=$firstDotTime, lastDotTime=$lastDotTime, continuous=$continuous, dotTimeSet=$dotTimeSet, videoDotTimeSet=$videoDotTimeSet, videoPosition=$videoPosition, videoDuration=$videoDuration, intervalTime=$intervalTime)"
    }

    // Folds the columns in declaration order with multiplier 31, and Int overflow wraps silently.
    // Longs use Long.hashCode, the low 32 bits XOR the high 32 bits, so downloadId 5 gives 5, and
    // videoId 7 then gives 5 * 31 + 7 = 162.
    override fun hashCode(): Int {
        var result = downloadId.hashCode()
        result = 31 * result + videoId
        result = 31 * result + subCharacterId
        result = 31 * result + characterId
        result = 31 * result + courseId
        result = 31 * result + unionCourseId
        result = 31 * result + livePackageId
        result = 31 * result + liveId
        result = 31 * result + playbackVideoId
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (fileUniqueId?.hashCode() ?: 0)
        result = 31 * result + downloadStatus
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + totalSize.hashCode()
        result = 31 * result + downloadSize.hashCode()
        result = 31 * result + lastModify.hashCode()
        result = 31 * result + (vid?.hashCode() ?: 0)
        result = 31 * result + progress
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + firstDotTime.hashCode()
        result = 31 * result + lastDotTime.hashCode()
        result = 31 * result + continuous
        result = 31 * result + (dotTimeSet?.hashCode() ?: 0)
        result = 31 * result + (videoDotTimeSet?.hashCode() ?: 0)
        result = 31 * result + videoPosition.hashCode()
        result = 31 * result + videoDuration.hashCode()
        result = 31 * result + intervalTime.hashCode()
        return result
    }

    // Compares the same columns as hashCode and returns false at the first difference, so equal
    // entities share a hash. Every field is a var, so changing one after the entity is put in a
    // HashSet or used as a HashMap key makes it unfindable there.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheVideoEntity) return false

        if (downloadId != other.downloadId) return false
        if (videoId != other.videoId) return false
        if (subCharacterId != other.subCharacterId) return false
        if (characterId != other.characterId) return false
        if (courseId != other.courseId) return false
        if (unionCourseId != other.unionCourseId) return false
        if (livePackageId != other.livePackageId) return false
        if (liveId != other.liveId) return false
        if (playbackVideoId != other.playbackVideoId) return false
        if (filePath != other.filePath) return false
        if (fileUniqueId != other.fileUniqueId) return false
        if (downloadStatus != other.downloadStatus) return false
        if (title != other.title) return false
        if (totalSize != other.totalSize) return false
        if (downloadSize != other.downloadSize) return false
        if (lastModify != other.lastModify) return false
        if (vid != other.vid) return false
        if (progress != other.progress) return false
        if (definition != other.definition) return false
        if (firstDotTime != other.firstDotTime) return false
        if (lastDotTime != other.lastDotTime) return false
        if (continuous != other.continuous) return false
        if (dotTimeSet != other.dotTimeSet) return false
        if (videoDotTimeSet != other.videoDotTimeSet) return false
        if (videoPosition != other.videoPosition) return false
        if (videoDuration != other.videoDuration) return false
        if (intervalTime != other.intervalTime) return false

        return true
    }
}
