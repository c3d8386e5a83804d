/*
 * Holds a nullable IP id and name as a serializable data class.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 专题科IP实体
 */
data class CourseIp(
    var course_ip_id: Int? = null,
    var name: String? = null
) : Serializable {
    companion object {
        const val serialVersionUID = -31L
    }
}
