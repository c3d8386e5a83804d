/*
 * Holds one personal-center deposit record in nullable, mutable properties, with amounts kept as
 * BigDecimal; as a Serializable data class it compares by value.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Description: 个人中心-我的定金
 */
data class MyDepositEntity(
    var type: Int? = null,
    var status: Int? = null,
    var discount_type: Int? = null,
    var discount_amount: BigDecimal? = null,
    var discount: Int? = null,
    var name: String? = null,
    var expire_start_time: String? = null,
    var expire_end_time: String? = null,
    var id: Int? = null,
    var user_coupon_id: Int? = null,
    var price: BigDecimal? = null
) : Serializable {
    companion object {
        /**
         * Fixed version ID; changing it stops instances serialized earlier from being read back.
         */
        private const val serialVersionUID: Long = -63L
    }

}
