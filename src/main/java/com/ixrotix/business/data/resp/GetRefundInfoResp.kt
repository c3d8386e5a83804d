package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.RefundInfoEntity

/**
 * 描述：获取退款信息
 */
class GetRefundInfoResp : BaseResponse<RefundInfoEntity>()
