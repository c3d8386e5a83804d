package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.OrderPayTypeEntity

/**
 * 描述：支付信息
 */
class GetOrderPayTypeResp : BaseResponse<OrderPayTypeEntity>()
