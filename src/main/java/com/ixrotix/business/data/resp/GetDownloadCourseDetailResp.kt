package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetDownloadCourseDetailEntity

/**
 * 获取下载课程详细
 */
class GetDownloadCourseDetailResp : BaseResponse<GetDownloadCourseDetailEntity>()
