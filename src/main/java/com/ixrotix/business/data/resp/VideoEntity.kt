/*
 * Models one video as a leaf of a selectable course tree, filled from a response and later merged
 * with local download records. It turns its ids into request objects for deleting or downloading
 * its cached copy. setLoadedVideo copies progress, size and file path from cache records whose
 * five ids all match this video. The lock, cache and delete flags read as true only when the
 * stored number is 1.
 */
package com.ixrotix.business.data.resp

import app.cache.entity.CacheVideoEntity
import app.ui.util.intOrZero
import app.ui.util.longOrZero
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ixrotix.business.data.req.DeleteCacheVideoByVideoIdEntity
import com.ixrotix.business.download.WebDownloadEntity
import java.io.File

class VideoEntity (
    var chapter_id: Int? = null,
    var course_id: Int? = null,
    var cover: String? = null,
    var created_at: String? = null,
    var deleted_at: String? = null,
    var duration: Int? = null,
    var id: Int? = null,
    var is_audition: Int? = null,
    var is_delete: Int? = null,
    var is_cache: Int? = null,
    var is_lock: Int? = null,
    var name: String? = null,
    var sort: Int? = null,
    var updated_at: String? = null,
    var url: String? = null,
    var video_id:String?=null,//阿里云视频ID
    var filePath:String?=null,
    /**
     * 当前视频属于哪个章节
     */
    var parentChapterId:Int? = null,
    var checkLockStatus:Boolean = true,
    var audition:Boolean = false,
    var study_duration: Long? = null,
    var size:Long?=null,
    var playing:Boolean?=null,
) : VideoSelectBaseExpandNode(){

    /**
     * Marks the node as the deepest level, which fits childNode returning null.
     */
    init {
        lastLevel = true
    }

    /**
     * Gives null when course_id is null, so a video without a course yields no delete request; the
     * other ids are passed on even when null.
     */
    override fun createDeleteVideoEntity(index:Int?): DeleteCacheVideoByVideoIdEntity? {
        course_id?.let {
            return DeleteCacheVideoByVideoIdEntity(it.toInt(),parentChapterId,chapter_id,id,index)
        }
        return null
    }

    /**
     * Nullable ids and size go through intOrZero and longOrZero, while video_id and name are
     * passed as they are.
     */
    override fun createDownloadEntity(index:Int?): WebDownloadEntity {
        return WebDownloadEntity(
            0L,
            index.intOrZero(),
            course_id.intOrZero(),
            parentChapterId.intOrZero(),
            chapter_id.intOrZero(),
            id.intOrZero(),
            0,
            0,
            0,
            size.longOrZero(),
            video_id,
            name
        )
    }

    /**
     * Null or any value other than 1 reads as false; for example, is_cache 2 gives false.
     */
    fun isCached(): Boolean {
        return is_cache?.equals(1)?:false
    }

    fun isDeleted(): Boolean {
        return is_delete?.equals(1)?:false
    }
    override fun isLocked(): Boolean {
        return is_lock?.equals(1)?:false
    }

    override fun getDownLoadFilePath():String? {
        return filePath
    }

    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

    //只处理与当前视频匹配的缓存记录
    override fun setLoadedVideo(entities: List<CacheVideoEntity>) {
        super.setLoadedVideo(entities)
        if (entities.isNotEmpty()){
            // Each return@forEach skips to the next record, so only a record equal on course, sub
            // chapter, parent chapter, vid and video id is used; if several match, the last one
            // applied wins.
            entities.forEach {entity ->
                if (course_id != entity.courseId){
                    return@forEach
                }
                if (chapter_id != entity.subCharacterId){
                    return@forEach
                }
                if (parentChapterId != entity.characterId){
                    return@forEach
                }
                if (video_id !=entity.vid){
                    return@forEach
                }
                if (id!=entity.videoId){
                    return@forEach
                }
                // A finished record counts only when its file exists and is non-empty; otherwise
                // this record changes nothing.
                if (entity.isFinished==true){
                    val file = File(entity.filePath)
                    if (file.exists() && file.length()>0){
                        this.filePath = entity.filePath
                        this.loaded = true
                        this.select = true
                        this.downloadId = entity.downloadId
                        this.study_duration = entity.videoPosition
                        this.size = entity.totalSize
                    }
                }else{
                    // An unfinished record marks the video as selected and still loading, and sets
                    // no file path or play position.
                    this.loaded = true
                    this.select = true
                    this.loading = true
                    this.downloadId = entity.downloadId
                    this.size = entity.totalSize
                }
            }
        }
    }

    override fun getAliVid():String? {
        return video_id
    }

    /**
     * Joins the vid and the numeric id with no separator, so vid "abc" and id 12 give "abc12"; the
     * result is null when the id is missing or the vid is null or blank.
     */
    fun createAliPlayerVid():String?{
        if (!video_id.isNullOrBlank() && id!=null){
            return "${video_id}${id}"
        }
        return null
    }
}
