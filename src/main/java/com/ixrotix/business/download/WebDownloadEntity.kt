/*
 * Serializable record describing one downloadable item, with every field optional; only downloadId
 * can be reassigned after construction.
 */
package com.ixrotix.business.download

import java.io.Serializable

data class WebDownloadEntity(
    var downloadId: Long? = null,
    val unioncourse_id: Int? = null,
    val course_id: Int? = null,
    val chapter_id: Int? = null,
    val subchapter_id: Int? = null,
    val id: Int? = null,
    val livepackage_id: Int? = null,
    val live_id: Int? = null,
    val playback_id: Int? = null,
    val size: Long? = null,
    val video_id: String? = null,
    val name: String? = null,
) : Serializable {
    companion object {
        /**
         * Pinned version id: Java serialization rejects serialized instances whose stored id
         * differs from this one.
         */
        private const val serialVersionUID: Long = -32340
    }
}
