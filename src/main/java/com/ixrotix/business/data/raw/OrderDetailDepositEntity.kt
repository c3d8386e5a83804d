/*
 * Serializable deposit credit on an order detail, shaped like the coupon entry, with every field
 * nullable and defaulting to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

//定金抵用
data class OrderDetailDepositEntity(
    var id: Int? = null, //定金ID
    var user_coupon_id: Int? = null, //用户优惠券ID
    var name: String? = null, //定金名称
    var type: Int? = null, //类型
    var amount: BigDecimal? = null
) : Serializable {
    companion object {
        /**
         * Changing this value stops earlier serialized instances from deserializing.
         */
        const val serialVersionUID: Long = -13140203132195727
    }
}
