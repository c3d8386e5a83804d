/*
 * Collects course, chapter and video ids with note content, image URL, duration and ali_video_id,
 * and can be Java-serialized; every field is nullable and defaults to null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

import java.io.Serializable

/**
 * Only unioncourse_id, content, note_image_url, duration and ali_video_id are var, so only they
 * can change after construction.
 */
data class CreateNoteReq(
    var unioncourse_id: Int? = null,
    val excellentcourse_id: Int? = null,
    val chapter_parent_id: Int? = null,
    val chapter_id: Int? = null,
    val video_id: Int? = null,
    var content: String? = null,
    var note_image_url: String? = null,
    var duration: Long? = null,
    var ali_video_id: String? = null,
) :
    BaseRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -106L
    }
}
