/*
 * Wraps a nullable list of CourseEntity items that stays null unless one is set.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class GetUserCourseListEntity(
    var list: List<CourseEntity>? = null,
):Serializable{
    companion object {
        private const val serialVersionUID = -20457L
    }
}
