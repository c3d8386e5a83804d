/*
 * Describes one payment stage of an order: amount, deadline, status, payment type and time, refund
 * and ratio. The companion defines constants for the status and payment_type codes.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class OrderStageEntity(var phase:String?=null,var price:BigDecimal?=null,var last_pay_time:String?=null,var status:Int?=null,
                            /*类型：1=>微信；2=>支付宝*/
                            var payment_type:String?=null,var payment_time:String?=null,var refund_price:BigDecimal?=null,var ratio:Int?=null
):Serializable{
    companion object { const val serialVersionUID: Long = -12L
    /**
     * status holds 1 before payment and 2 once paid; any other value matches neither constant.
     */
    const val STATUS_NOT_PAY:Int=1
        const val STATUS_PAYED:Int=2
        const val PAYMENT_TYPE_WX="1"  /*类型：1=>微信；2=>支付宝*/
        const val PAYMENT_TYPE_ZFB="2"

    }
}
