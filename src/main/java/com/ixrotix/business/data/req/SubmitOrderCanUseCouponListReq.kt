/*
 * List request for coupons usable on an order's optional course ids.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class SubmitOrderCanUseCouponListReq(
    var course_ids: List<Int>? = null
) : BaseListRequest()
