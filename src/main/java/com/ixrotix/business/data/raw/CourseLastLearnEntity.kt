/*
 * Serializable, all-nullable record of a last-learned course position, where every field defaults
 * to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class CourseLastLearnEntity constructor(
    var id: Int? = null,
    var user_id: Int? = null,
    var unioncourse_id: Int? = null,
    var excellentcourse_id: Int? = null,
    var chapter_parent_id: Int? = null,
    var chapter_id: Int? = null,
    var live_id: Int? = null,
    var live_package_id: Int? = null,
    var type: Int? = null,
    var name: String? = null,
    var duration: Long? = null
) : Serializable {
    companion object {
        /**
         * A const in the companion becomes a static field on the class, which Java serialization
         * reads as the version id.
         */
        const val serialVersionUID: Long = -24
    }
}
