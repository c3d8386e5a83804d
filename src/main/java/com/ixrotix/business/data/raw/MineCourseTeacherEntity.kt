/*
 * Serializable holder for a teacher's nullable name and avatar strings.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class MineCourseTeacherEntity(
    var name: String? = null,
    var avatar: String? = null
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -723L
    }

}
