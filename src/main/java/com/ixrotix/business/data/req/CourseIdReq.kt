/*
 * Wraps one nullable course_id, null by default, as a BaseRequest.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class CourseIdReq(
    var course_id: Int? = null
) : BaseRequest()
