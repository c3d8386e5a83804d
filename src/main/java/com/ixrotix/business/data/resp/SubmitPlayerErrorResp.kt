package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.SubmitPlayerErrorEntity

//播放错误上报:数据
class SubmitPlayerErrorResp: BaseResponse<SubmitPlayerErrorEntity>()
