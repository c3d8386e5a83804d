package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/***********************
 * 精品课 - 公开课相关协议
 */

class GetPublicCourseReq(
    //学科id
    var subject_ip_id: Int? = null,
    //学段id
    var grade_id: String? = null
) : BaseRequest()
