/*
 * Pairs a course with its teacher and service end time, and takes its identity for equals and
 * hashing from the course id alone.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class CourseWithTeacherEntity constructor(
    var teacher: TeacherEntity? = null,
    var info: CourseEntity? = null,
    var service_end_time: String? = null
) : Serializable {

    // Two entries are equal when they refer to the same course id
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Equality compares hash codes, so teacher and service_end_time play no part: two entries
        // whose info.id is 5 are equal.
        return other is CourseWithTeacherEntity && other.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        // With no info or no id, this falls back to Any's identity hash for this object.
        return info?.id ?: super.hashCode()
    }

    companion object {
        const val serialVersionUID: Long = -402193106333
    }

}
