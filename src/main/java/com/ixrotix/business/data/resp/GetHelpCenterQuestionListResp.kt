package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse

/**
 * 获取帮助中心问题列表的响应参数
 */
class GetHelpCenterQuestionListResp : BaseResponse<GetHelpCenterQuestionListEntity>()
