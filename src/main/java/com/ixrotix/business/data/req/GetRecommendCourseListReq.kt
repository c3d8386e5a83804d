/*
 * Holds optional subject and grade ids on top of the list fields from BaseListRequest.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class GetRecommendCourseListReq(
    //学科id
    var subject_ip_id: Int? = null,
    //学段id
    var grade_id: String? = null
) : BaseListRequest()
