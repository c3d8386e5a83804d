/*
 * Data class request with live, course and two other ids plus a type, all nullable and null by
 * default.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class PassInAndOutLivingRoomReq(
    var live_id: Int? = null,
    var type: Int? = null,
    var course_id: Int? = null,
    var unioncourse_id: Int? = null,
    var excellentcourse_id: Int? = null
) : BaseRequest()
