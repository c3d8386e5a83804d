/*
 * Optional course id, with fixed list-base arguments 0 and 100.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class GetGiftsCoursesReq(
    var course_id: Int? = null
) : BaseListRequest(0,100)
