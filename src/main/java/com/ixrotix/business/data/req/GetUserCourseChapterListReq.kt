/*
 * A Serializable list request that names a course by either of two optional ids.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class GetUserCourseChapterListReq(
    //网校
    var excellentcourse_id: Int? = null,
    //联考
    var unioncourse_id: Int? = null,
) : BaseListRequest(), Serializable {

    /**
     * Fixed serialization id; changing it makes older serialized forms fail to deserialize.
     */
    companion object {
        const val serialVersionUID = -89618265651160L
    }
}
