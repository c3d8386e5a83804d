/*
 * List response of user course entries, serializable with a fixed serialVersionUID.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.UserCourseEntity
import java.io.Serializable

class UseCourseResp : BaseListResponse<UserCourseEntity>(), Serializable {

    companion object {
        private const val serialVersionUID: Long = -22503L
    }
}
