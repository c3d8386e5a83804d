package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 获取课程详情的参数
 */
class GetCourseDetailReq(
    /**
     * 主键id
     */
    var course_id: Int? = null
) : BaseRequest()
