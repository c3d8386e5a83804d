/*
 * Pairs a course with its teacher, service and teaching start times and a student course id, and
 * takes its identity for equals and hashing from the course id alone.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class CourseWithTeacherEntity2 constructor(
    var teacher: TeacherEntity? = null,
    var course: CourseEntity? = null,
    var service_end_time: String? = null,
    var teaching_start_time: String? = null,
    var stu_course_id: Int? = null
) : Serializable {

    // Two entries are equal when they refer to the same course id
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Because this compares hash codes, entries with the same course id but different
        // stu_course_id or times count as equal.
        return other is CourseWithTeacherEntity2 && other.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        // For example, course.id 7 gives 7, while a null course or id gives the object's identity
        // hash.
        return course?.id ?: super.hashCode()
    }

    companion object {
        const val serialVersionUID: Long = -402193106334
    }

}
