/*
 * Typed response whose payload is the device-list wrapper from this package.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse

class GetDeviceListResp : BaseResponse<GetDeviceListEntity>()
