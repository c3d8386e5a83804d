/*
 * One request can cancel several orders, their numbers comma-joined into order_no.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class CancelAndDeleteMyOrderReq(
    var order_no: String? = null,               //订单号,接口支持订单列表（多个订单号使用半角逗号隔开）
) : BaseRequest()
