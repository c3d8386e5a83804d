package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CheckWasSetPwdEntity

/**
 * 检查是否设置过密码的响应参数
 */
class CheckWasSetPwdResp : BaseResponse<CheckWasSetPwdEntity>()
