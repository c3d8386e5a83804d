package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.UpgradeCourseListEntity

/**
 * 描述：可升级课程列表
 */
class GetUpgradeCourseListResp : BaseResponse<UpgradeCourseListEntity>()
