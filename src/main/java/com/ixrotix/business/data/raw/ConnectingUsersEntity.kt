/*
 * Holds nullable, serializable teacher and student names, avatars and ids; every field defaults to
 * null when absent.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class ConnectingUsersEntity constructor(
    var teacher_avatar: String? = null,
    var teacher_name: String? = null,
    var employee_id: Int? = null,
    var student_id: Int? = null,
    var student_nickname: String? = null,
    var student_avatar: String? = null,
    ) : Serializable {
    companion object {
        const val serialVersionUID = 482366571L
    }
}
