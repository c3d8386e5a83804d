package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CourseWithTeacherListEntity

/**
 * 描述：公开课列表
 */
class GetOpenCourseListResp : BaseResponse<CourseWithTeacherListEntity>()
