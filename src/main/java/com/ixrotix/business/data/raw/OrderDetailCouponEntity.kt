/*
 * Serializable coupon entry on an order detail; every field is nullable and defaults to null, so
 * partial data still builds an instance.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

//优惠券
data class OrderDetailCouponEntity(
    var id: Int? = null, //优惠券ID
    var user_coupon_id: Int? = null, //用户优惠券ID
    var name: String? = null, //优惠券名称
    var type: Int? = null, //类型
    var amount: BigDecimal? = null
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -30411
    }
}
