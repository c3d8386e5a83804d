/*
 * A serializable non-list request for one note: text, optional image URL and a duration, tied to
 * course, package and live IDs.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

class LiveCreateNoteReq(
    //联报课程ID
    var unioncourse_id: Int? = null,
    //优秀课程ID
    var excellentcourse_id: Int? = null,
    //直播包ID
    var livepackage_id: Int? = null,
    //直播ID
    var live_id: Int? = null,
    //笔记内容
    var content: String? = null,
    //执行时间
    var duration: Int? = null,
    //笔记内容图片
    var note_image_url: String? = null
) : BaseRequest(), Serializable {
    companion object {
        /**
         * Changing this value stops previously serialized instances from deserializing.
         */
        private const val serialVersionUID: Long = -80
    }
}
