/*
 * A Serializable wrapper around a nullable TeacherEntity list, which is null by default.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

class TeacherListEntity(var list: List<TeacherEntity>? = null): Serializable {
    companion object {
        const val serialVersionUID = -18427L
    }
}
