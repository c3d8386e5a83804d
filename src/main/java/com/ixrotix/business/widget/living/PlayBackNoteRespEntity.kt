/*
 * Holds one serializable response: a page of playback notes, the related video and course info,
 * and its pagination, all nullable and null by default.
 */
package com.ixrotix.business.widget.living

import com.alvotec.core.base.Pagination
import java.io.Serializable

data class PlayBackNoteRespEntity(
    var list: List<PlayBackNoteEntity>? = null,
    var video_info: VideoInfo? = null,
    var course_info: CourseInfoEntity? = null,
    var pagination: Pagination? = null
) : Serializable {
    companion object {
        const val serialVersionUID = -76474011670631L
    }
}
