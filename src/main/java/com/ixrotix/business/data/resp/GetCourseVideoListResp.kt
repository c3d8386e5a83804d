package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse

/**
 * 获取课程中的视频列表
 */
class GetCourseVideoListResp : BaseResponse<List<VideoEntity>>()
