/*
 * Holds the full detail of one order as a serializable data object. Every field is nullable and
 * defaults to null, so an order with only some fields filled can still be built. Money fields use
 * BigDecimal. The nested lists carry the payment options, products, installment stages, coupons
 * used and deposit records. The companion constants name the integer codes that the status field
 * takes.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class OrderDetailEntity(
    var order_no: String? = null,            //订单号
    var price: BigDecimal? = null,           //总计订单价格
    var payed_price: BigDecimal? = null,     //已支付金额
    var process_id: String? = null,          //流水信息
    var origin_price: BigDecimal? = null,    //卖价
    var discount_price: BigDecimal? = null,  //总计优惠价格
    var status: Int? = null,                 //状态值
    var type: Int? = null,                   //订单类型
    var is_instalments: Int? = null,         //是否是分期订单
    var need_pay_phase: String? = null,      //需要支付的期数
    var refund_price: BigDecimal? = null,    // 退款价格
    var created_at: String? = null,          //支付时间
    var payment_type: String? = null,        //支付方式
    var payment_time: String? = null,        //完成支付时间
    var display_payment_type: List<OrderDisplayPaymentTypeEntity>? = null, //支持分期的支付方式
    var address: UploadAddressEntity? = null,
    var course: List<OrderCourseEntity>? = null,      //商品信息
    var stages: List<OrderStageEntity>? = null,       //订单分期
    var coupon: List<OrderDetailCouponEntity>? = null,//调用了哪张优惠券
    var deposit: List<OrderDetailDepositEntity>? = null,//定金信息
    var current_time: String? = null, //当前时间
) : Serializable {                      // 1待支付, 2已支付，3部分支付未失效，4部分支付过期，5全额退款中，6全额退款完成
    /**
     * Status codes run from 1 to 9. Codes 3, 4, 7 and 8 are partial-payment states, and the other
     * codes apply to the order as a whole.
     */
    companion object {
        const val serialVersionUID: Long = -24279L
        const val STATUS_WAIT_PAY = 1          //未支付
        const val STATUS_ALREADY_PAY = 2       //已支付/已完成
        const val STATUS_PART_IN_TIME = 3      //部分支付,在有效期内
        const val STATUS_PART_OUT_TIME = 4     //部分支付,已过期
        const val STATUS_TOTAL_REFUNDING = 5   //全额退款中
        const val STATUS_TOTAL_REFUND_FINISH = 6 //全额退款完成
        const val STATUS_PART_REFUNDING = 7    //部分支付,退款中
        const val STATUS_PART_REFUND_FINISH = 8    //部分支付,退款完成
        const val STATUS_CANCEL = 9            //交易关闭/已取消
    }

}
