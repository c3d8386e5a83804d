/*
 * Holds one payment stage; price and need_pay_time are kept as strings, unlike the BigDecimal
 * price in OrderStageEntity.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderStage(var phase:String?=null,var price:String?=null,var need_pay_time:String?=null,var status:Int?=null):Serializable{
    companion object { const val serialVersionUID: Long = -8L }
}
