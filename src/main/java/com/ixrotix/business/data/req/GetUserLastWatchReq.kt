/*
 * A Serializable data class with two optional ids; unlike its neighbours, it extends no base
 * request.
 */
package com.ixrotix.business.data.req

import java.io.Serializable

data class GetUserLastWatchReq(
    // 课程id
    var course_id: Int? = null,
    // 网校课id
    var excellent_id: Int? = null,
) : Serializable {

    companion object {
        const val serialVersionUID = -30953L
    }
}
