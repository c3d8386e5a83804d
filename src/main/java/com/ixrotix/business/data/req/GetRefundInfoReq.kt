package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/***********************
 * 获取退款详情页需要
 */

class GetRefundInfoReq(
    var order_no: String? = null
) : BaseRequest()
