package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 确认支付
 */
class OrderConfirmPayReq(
    var uid: Int? = null,
    var appid: String? = null,
    var order_no: String? = null,
    var pay_type: Int? = null,
    var channel: String? = null,
    var openid: String? = null,
    var installment_num: Int? = null

) : BaseRequest() {
}
