/*
 * Serializable holder for one nullable course ID within an order's course package.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderCoursePackageEntity(
    var course_id: Int? = null //课程ID
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -18320
    }
}
