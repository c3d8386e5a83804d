/*
 * Serializable record of an order's payment confirmation: order and payment numbers, timestamp, a
 * paid flag, and nullable WeChat, Alipay, split-pay and JD payment payloads.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderConfirmPayEntity(
    var order_no: String? = null,
    var payment_no: String? = null,
    var payment_main_body :String? = null,
    var timestamp :String? = null,
    var wechat :WechatPayEntity?=null,
    var alipay:AliPayEntity?=null,
    var is_pay:Int?=null,
    var huabei_fengyun:AliFySplitPayEntity?=null,
    var jdpay:JdPayEntity?=null
) :
    Serializable {
    companion object {
        /**
         * Fixed version, so Java serialization does not derive one from the class shape.
         */
        const val serialVersionUID = -81L
    }
}
