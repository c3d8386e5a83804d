/*
 * Serializable data holder for a course's name and subject_ip_name, both nullable and defaulting
 * to null.
 */
package com.ixrotix.business.widget.living

import java.io.Serializable

/**
 * 课程信息
 */
data class CourseInfoEntity(

    val name: String? = null,
    val subject_ip_name: String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = -77475011670631L
    }


}
