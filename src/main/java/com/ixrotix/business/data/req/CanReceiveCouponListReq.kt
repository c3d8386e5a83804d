/*
 * Adds an optional course ID to the inherited list-request parameters.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class CanReceiveCouponListReq(
    var course_id: String? = null,               //课程id
) : BaseListRequest()
