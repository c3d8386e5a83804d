/*
 * Specializes BaseResponse to a CourseWithTeacherEntity payload and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CourseWithTeacherEntity

import java.io.Serializable

/**
 * 描述：查询用户课程信息
 */
class GetUserCourseInfoResp : BaseResponse<CourseWithTeacherEntity>(), Serializable {
    companion object {
        /**
         * Kept constant so earlier serialized copies still deserialize into this class.
         */
        const val serialVersionUID: Long = -3650189
    }
}
