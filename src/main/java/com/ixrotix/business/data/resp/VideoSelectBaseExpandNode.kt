/*
 * Adds the download bookkeeping shared by selectable video nodes: a download id, a list position
 * and a last-in-course flag. Each open hook returns null by default, so a subclass overrides only
 * the requests and file path it supports; createDownloadEntity must always be given.
 */
package com.ixrotix.business.data.resp

import com.ixrotix.business.data.req.DeleteCacheVideoByVideoIdEntity
import com.ixrotix.business.data.req.DeleteLivingVideoByVideoIdEntity
import com.ixrotix.business.download.WebDownloadEntity

abstract class VideoSelectBaseExpandNode : SelectBaseExpandNode() {
    var downloadId:Long? = null
    var positionInList:Int? = null
    var lastVideoInCourse = false

    open fun createDeleteLivingEntity(index:Int?): DeleteLivingVideoByVideoIdEntity? {
        return null
    }

    open fun createDeleteVideoEntity(index:Int?): DeleteCacheVideoByVideoIdEntity? {
        return null
    }

    abstract fun createDownloadEntity(index:Int?): WebDownloadEntity?

    open fun getDownLoadFilePath():String? {
        return null
    }

    open fun getAliVid():String? {
        return null
    }
}
