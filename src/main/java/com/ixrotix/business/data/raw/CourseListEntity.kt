/*
 * Serializable wrapper around a nullable list of courses, which defaults to null rather than to an
 * empty list.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class CourseListEntity constructor(var list: List<CourseEntity>? = null) : Serializable {
    companion object {
        const val serialVersionUID: Long = -59
    }
}
