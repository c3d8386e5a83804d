package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.ShippingAddressListEntity

/**
 * 描述：获取我的收货地址
 */
class GetUserAddressListResp : BaseResponse<ShippingAddressListEntity>()
