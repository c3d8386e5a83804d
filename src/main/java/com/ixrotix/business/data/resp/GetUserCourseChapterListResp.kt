/*
 * Specializes BaseResponse to a list of UserCourseChapterEntity and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.UserCourseChapterEntity

import java.io.Serializable

/**
 * 描述：获取用户课程章节信息
 */
class GetUserCourseChapterListResp : BaseResponse<List<UserCourseChapterEntity>>(),
    Serializable {
    companion object {
        /**
         * Fixed stream version; changing it stops earlier serialized instances from being read
         * back.
         */
        const val serialVersionUID: Long = -21
    }
}
