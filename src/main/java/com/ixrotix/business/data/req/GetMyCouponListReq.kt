/*
 * Adds an optional coupon status filter to a serializable list request.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class GetMyCouponListReq(
    //优惠券状态
    var status: Int? = null
) : BaseListRequest(), Serializable
