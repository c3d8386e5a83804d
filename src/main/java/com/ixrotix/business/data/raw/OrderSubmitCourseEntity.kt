/*
 * A serializable holder for course_id, coupon_id and type; each is a nullable Int and defaults to
 * null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderSubmitCourseEntity(
    var course_id:Int?=null,
    var coupon_id:Int?=null,
    var type:Int?=null
) : Serializable {
    companion object {
        private const val serialVersionUID = -0x1fL
    }
}
