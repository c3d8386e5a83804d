/*
 * Holds an order's payment details as a Serializable bean, with nested stage and
 * display-payment-type lists; every field defaults to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class OrderPayTypeEntity(var display_payment_type: List<OrderDisplayPaymentTypeEntity>? = null,var order_no: String? = null,
                              var price: BigDecimal? = null,var created_at: String? = null,var current_time: String? = null,var stages: List<OrderStageEntity>? = null,
                              var need_pay_phase: String? = null
                              ):Serializable{
    companion object { const val serialVersionUID: Long = -106L
     /**
      * Phase codes are strings, matching the String type of need_pay_phase.
      */
     const val PHASE_FIRST="1"
    const val PHASE_SECOND="2"}
}
