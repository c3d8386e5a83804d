/*
 * Splits cart courses into a normal list and an invalid list, each nullable and null by default.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class ShoppingCartListFilterEntity(
    var normal_course: List<CourseWithTeacherEntity>? = null,
    var invalid_course_data: List<CourseWithTeacherEntity>? = null
) : Serializable{
    companion object{
        const val serialVersionUID: Long = -12530L
    }
}
