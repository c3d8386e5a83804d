/*
 * Holds one teacher grade as nullable id, name and grade_mark_id, and is Java-serializable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class TeacherGradeEntity(
    var id:Int?=null,
    var name:String?=null,
    var grade_mark_id:String?=null,
): Serializable{
    companion object {
        const val serialVersionUID = -4L
    }
}
