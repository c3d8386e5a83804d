/*
 * Optional course id on the list base, Serializable with a fixed serialVersionUID of -126.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

data class GetOpenCourseReq(
    var course_id:Int? = null
): BaseListRequest(), Serializable {
    companion object{
        const val serialVersionUID = -126L
    }
}
