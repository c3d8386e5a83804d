package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CourseListEntity

/**
 * 描述：查询老师的公开课
 */
class GetTeacherPublicCourseListResp : BaseResponse<CourseListEntity>()
