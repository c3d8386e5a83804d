/*
 * Serializable record for one playback note, holding the course, package, live and chapter ids it
 * belongs to plus its text, image and duration in seconds.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 回放笔记
 */

data class LiveNoteEntity(
    var note_id: Int? = null,
    var unioncourse_id: Int? = null,
    var excellentcourse_id: Int? = null,
    var content: String? = null,
    var note_image_url: String? = null,
    //时长 秒
    var duration: Int? = null,
    var created_at: String? = null,
    var livepackage_id: Int? = null,
    var live_id: Int? = null,
    var chapter_id: Int? = null,
    var chapter_parent_id: Int? = null,
) : Serializable {
    companion object {
        /**
         * Pins the serialization version so stored or passed notes keep deserializing.
         */
        const val serialVersionUID = -3309L
    }
}
