/*
 * Specializes BaseResponse to a list of UserCourseVideoEntity and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.UserCourseVideoEntity

import java.io.Serializable

/**
 * 描述：获取用户视频信息
 */
class GetUserCourseVideoListResp : BaseResponse<List<UserCourseVideoEntity>>(), Serializable {
    companion object {
        /**
         * Explicit version, so serialized forms survive recompiles that would change the default.
         */
        const val serialVersionUID: Long = -25313
    }
}
