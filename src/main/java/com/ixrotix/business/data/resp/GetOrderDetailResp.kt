package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.OrderDetailEntity

/**
 * 描述：订单详情
 */
class GetOrderDetailResp : BaseResponse<OrderDetailEntity>()
