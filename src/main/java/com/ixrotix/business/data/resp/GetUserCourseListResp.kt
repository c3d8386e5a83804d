/*
 * Specializes BaseResponse to a GetUserCourseListEntity payload and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetUserCourseListEntity

import java.io.Serializable

/**
 * 描述：获取用户课程列表
 */
class GetUserCourseListResp : BaseResponse<GetUserCourseListEntity>(), Serializable {
    companion object {
        /**
         * A const in the companion compiles to the static version field serialization checks.
         */
        const val serialVersionUID: Long = -65
    }
}
