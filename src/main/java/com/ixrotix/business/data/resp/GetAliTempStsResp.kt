package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.AliTempStsWrapperEntity

/**
 * 获取阿里临时密钥的响应参数
 * 包含常规 resp 封装
 */
class GetAliTempStsResp : BaseResponse<AliTempStsWrapperEntity>()
