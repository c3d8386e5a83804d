/*
 * Serializable request holding the order number, payment number and state, all nullable and null
 * by default, with a fixed serialization version.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

/**
 * 订单支付
 */
class OrderPayResReq(
    var order_no: String? = null, var payment_no: String? = null, var state: String? = null
) : BaseRequest(), Serializable {

    companion object {
        const val serialVersionUID: Long = -32L
    }
}
