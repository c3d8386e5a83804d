package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.HLYDepositMyEntity

/**
 * 描述：个人中心主页
 */
class HLYDepositMyResp : BaseResponse<HLYDepositMyEntity>()
