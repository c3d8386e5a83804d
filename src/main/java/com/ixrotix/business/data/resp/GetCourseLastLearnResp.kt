/*
 * Typed response whose payload is a last-learned course entity; it is Java-serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CourseLastLearnEntity
import java.io.Serializable

class GetCourseLastLearnResp : BaseResponse<CourseLastLearnEntity>(), Serializable {

    companion object {
        /**
         * Fixed serialization version; changing it breaks reading older serialized copies.
         */
        const val serialVersionUID: Long = -63
    }
}
