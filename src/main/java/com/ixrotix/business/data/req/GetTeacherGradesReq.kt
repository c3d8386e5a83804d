package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/***********************
 * 获取名师对应的学段
 */

class GetTeacherGradesReq(
    var teacher_id: Int? = null
) : BaseRequest()
