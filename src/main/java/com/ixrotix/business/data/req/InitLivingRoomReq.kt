/*
 * A data class of four required IDs, so equals, hashCode and copy cover all four.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class InitLivingRoomReq(
    val united_course_id: Int,
    val excellent_course_id: Int,
    val live_package_id: Int,
    val live_id: Int
) : BaseRequest()
