/*
 * Wraps a read-only course video record of nullable values and derives ids and flags from its
 * integer codes; each flag is true only when its code equals 1, so null reads as false.
 */
package com.ixrotix.business.data.raw

import app.ui.util.intOrZero
import java.io.Serializable

data class WebCourseEntity(
    val type: Int? = null,
    val id: Int? = null,
    val unioncourse_id: Int? = null,
    val course_id: Int? = null,
    val chapter_id: Int? = null,
    val subchapter_id: Int? = null,
    val video_id: String? = null,
    val is_lock: Int? = null,
    val is_cache: Int? = null,
    val duration: Long? = null,
    val current_duration: Long? = null,
    val video_name: String? = null,
    val wechat_qrcode_img: String? = null
) : Serializable {
    val excellentCourseId: Int
        get() = course_id.intOrZero()

    //联考课程id
    val unionCourseId: Int
        get() = if (isUnionCourse) unioncourse_id.intOrZero() else 0
    val isCacheVideo: Boolean
        get() = is_cache == 1
    val isLocked: Boolean
        get() = is_lock == 1
    /**
     * Also gates unionCourseId, which is 0 whenever type is not 1, e.g. type 2 with unioncourse_id
     * 7 gives 0.
     */
    val isUnionCourse: Boolean
        get() = type == 1

    companion object {
        const val serialVersionUID = -9L
    }
}
