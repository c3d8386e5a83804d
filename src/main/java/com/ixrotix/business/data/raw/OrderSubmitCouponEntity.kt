/*
 * A serializable holder for three nullable integer ids that all default to null, so any subset may
 * be set.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderSubmitCouponEntity(
    var id:Int?=null,
    var coupon_id:Int?=null,
    var user_coupon_id:Int?=null
) : Serializable {
    companion object {
        private const val serialVersionUID = -0x40L
    }
}
