/*
 * A mutable data class for one outgoing room message: sender and role, live ID, text in context,
 * type, seq, send_time and course IDs, all nullable.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class LivingRoomSendMessageReq(
    var user_id: Int? = null,
    var live_id: Int? = null,
    var context: String? = null,
    var type: Int? = null,
    var seq: String? = null,
    var user_role: Int? = null,
    var send_time: Long? = null,
    //联合报名课程id
    var union_course_id : Int? = null,
    //优秀课程id
    var excellent_course_id : Int? = null
) : BaseRequest()
