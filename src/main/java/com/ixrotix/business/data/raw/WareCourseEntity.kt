/*
 * Holds a course's id, name, live section and ware count, each nullable and null when absent.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 课程
 */
data class WareCourseEntity(
    var course_id: Int? = null,
    var name: String? = null,
    var live_section: Int? = null,
    var ware_num: Int? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = -19681L
    }
}
