/*
 * Order number and course id filters on a list request.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class GetUpgradeCourseListReq(
    var order_no: String? = null,
    var course_id: Int? = null
) : BaseListRequest()
