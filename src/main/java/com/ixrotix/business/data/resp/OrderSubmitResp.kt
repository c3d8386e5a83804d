/*
 * Types the order submission reply; CODE_REPEAT_ORDER is the response code for a repeated order.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.OrderReplyEntity

class OrderSubmitResp: BaseResponse<OrderReplyEntity>(){
    companion object{
        const val CODE_REPEAT_ORDER = "00600010005" //重复下单
    }
}
