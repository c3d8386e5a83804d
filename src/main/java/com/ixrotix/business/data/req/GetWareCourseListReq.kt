/*
 * A list request with one optional course ID, Java-serializable with a fixed version.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class GetWareCourseListReq(
    //课程id
    var course_id: Int? = null
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID = -40830014620L
    }
}
