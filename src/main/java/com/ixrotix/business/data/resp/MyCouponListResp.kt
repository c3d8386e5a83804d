package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.MyCouponListEntity

/**
 * 描述：我的优惠券
 */
class MyCouponListResp : BaseResponse<MyCouponListEntity>()
