/*
 * Same two optional course ids as the chapter list request, on a Serializable list request.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class GetUserCourseLiveListReq(
    // 网校id
    var excellentcourse_id: Int? = null,
    // 联考id
    var unioncourse_id: Int? = null,
) : BaseListRequest(), Serializable {

    /**
     * Serialization version id, compiled to a static field on the class.
     */
    companion object {
        const val serialVersionUID = -122L
    }
}
