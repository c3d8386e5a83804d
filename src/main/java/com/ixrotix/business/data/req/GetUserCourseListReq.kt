/*
 * A Serializable list request filtered by an optional course id.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class GetUserCourseListReq(
    var course_id: Int? = null,
) : BaseListRequest(), Serializable {

    /**
     * Kept fixed so serialized forms stay compatible.
     */
    companion object {
        const val serialVersionUID = -20109L
    }
}
