/*
 * Serializable course record holding a name, a cover string and three nullable integer ids, with
 * every field defaulting to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class MineCourseEntity(
    var name: String? = null,
    var id: Int? = null,
    var unioncourse_id: Int? = null,
    var excellentcourse_id: Int? = null,
    var cover: String? = null,
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -3013524L
    }

}
