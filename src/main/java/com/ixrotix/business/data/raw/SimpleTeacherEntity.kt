/*
 * Holds a teacher's name and avatar, both nullable, for Java serialization.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class SimpleTeacherEntity(
    var name: String? = null,
    var avatar: String? = null
) : Serializable{
    companion object{
        const val serialVersionUID: Long = 6893237L
    }
}
