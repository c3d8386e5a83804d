package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.OverDueIdEntity

/**
 * 描述：获取已过期的课程
 */
class GetOverDueCourseIdsResp : BaseResponse<OverDueIdEntity>()
