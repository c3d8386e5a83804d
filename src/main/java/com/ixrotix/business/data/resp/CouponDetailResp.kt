/*
 * Typed response whose payload is a single coupon entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CouponEntity

class CouponDetailResp : BaseResponse<CouponEntity>()
