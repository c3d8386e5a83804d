/*
 * Types the order payment confirmation reply as a base response.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.OrderConfirmPayEntity

class OrderConfirmPayResp : BaseResponse<OrderConfirmPayEntity>()
