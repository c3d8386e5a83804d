/*
 * Typed response whose payload is a course entity that includes teacher data.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CourseWithTeacherEntity

class GetCourseDetailResp : BaseResponse<CourseWithTeacherEntity>()
