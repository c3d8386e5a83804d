/*
 * A paged request for live notes by course and live IDs, with an optional sort field and sort
 * direction given as plain strings.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class LiveNoteListReq(
    //联报课程ID
    var unioncourse_id: Int? = null,
    //优秀课程ID
    var excellentcourse_id: Int? = null,
    //直播ID
    var live_id: Int? = null,
    //排序字段
    var sort_by: String? = null,
    //排序类型
    var sort_type: String? = null
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -4560
        /**
         * Named values for sort_by (CREATE_AT, DURATION) and for sort_type (ASC, DESC); the fields
         * themselves accept any string.
         */
        const val CREATE_AT = "create_at"
        const val DURATION = "duration"
        const val ASC = "asc"
        const val DESC = "desc"
    }
}
