package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CourseWithTeacherEntity

/**
 * 描述：公开课详情
 */
class GetOpenCourseResp : BaseResponse<CourseWithTeacherEntity>()
