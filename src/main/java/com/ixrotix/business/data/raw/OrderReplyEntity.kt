/*
 * Carries an order reply: price, stages, payment options, an is_pay flag and a timestamp. All
 * fields are nullable, so absent fields stay null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class OrderReplyEntity(var order_no: String? = null, var price: BigDecimal? = null, var created_at: String? = null,
                            var stages: List<OrderStageEntity>? = null,
                            var display_payment_type: List<OrderDisplayPaymentTypeEntity>? = null,
                            var is_pay: Int? = null, var timestamp:String?=null

):Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable across rebuilds of this class.
     */
    companion object { const val serialVersionUID: Long = -116L }
}
