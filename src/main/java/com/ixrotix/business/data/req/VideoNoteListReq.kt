/*
 * Parameters for fetching video notes through the shared list-request base: every id filter and
 * both sort fields are nullable and default to null, and the class is Java-serializable.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

/**
 * 获取视频笔记的参数
 */
class VideoNoteListReq(
    /**
     * 选课id
     */
    var unioncourse_id: Int? = null,
    /**
     * 课程id
     */
    var excellentcourse_id: Int? = null,
    /**
     * 章节id
     */
    var chapter_id: Int? = null,
    /**
     * 视频id
     */
    var video_id: Int? = null,
    var sort_by: String? = null,
    var sort_type: String? = null
) : BaseListRequest(), Serializable {
    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    companion object {
        const val serialVersionUID: Long = -12243
    }
}
