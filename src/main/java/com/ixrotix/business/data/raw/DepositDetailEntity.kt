/*
 * Holds one deposit detail record whose fields are all nullable and default to null, so an
 * instance can be built empty and filled in field by field.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class DepositDetailEntity(
        var name: String? = null,
        var order_no: String? = null,
        var type: Int? = null,
        var code: String? = null,
        var discount_type: Int? = null,
        var discount: Int? = null,
        var discount_amount:BigDecimal? = null,
        var price: BigDecimal? = null,
        var use_expire_type: Int? = null,
        var expire_day:Int? = null,
        var expire_start_time: String? = null,
        var expire_end_time: String? = null,
        var receive_end_time: String? = null,
        var user_receive_time: String? = null,
        var use_course_number: Int? = null,
        var use_explain: String? = null,
        var status: Int? = null,
        var id: Int? = null
) : Serializable {
    companion object {
        /**
         * As a const in the companion, this becomes the class's static serialVersionUID; changing
         * it makes earlier serialized instances fail to deserialize.
         */
        const val serialVersionUID = -55L
    }
}
