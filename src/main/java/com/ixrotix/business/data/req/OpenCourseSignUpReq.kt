package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 公开课-报名
 */
class OpenCourseSignUpReq(

    var course_id: Int? = null
) : BaseRequest() {
}
