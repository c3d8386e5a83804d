package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/***********************
 * 获取名师公开课
 */

class GetTeacherPublicCourseListReq(
    //老师id
    var teacher_id: Int? = null,
    //学段id
    var grade_id: String? = null
) : BaseRequest()
