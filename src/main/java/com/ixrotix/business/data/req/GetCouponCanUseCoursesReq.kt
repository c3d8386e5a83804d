/*
 * Optional coupon, grade and subject ids, each null by default, added to a BaseListRequest.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

data class GetCouponCanUseCoursesReq(
    /**
     * 优惠券id
     */
    var coupon_id: Int? = null,

    /**
     * 年级id
     */
    var grade_id: Int? = null,

    /**
     * 主分类id
     */
    var subject_ip_id: Int? = null

) : BaseListRequest()
