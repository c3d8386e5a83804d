/*
 * Holds one record whose thirteen fields are all nullable and default to null, so it can be built
 * empty.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class SubChapterEntity(
    var course_id: Int? = null,
    var created_at: String? = null,
    var deleted_at: String? = null,
    var id: Int? = null,
    var is_default: Int? = null,
    var level: Int? = null,
    var name: String? = null,
    var pid: Int? = null,
    var selection_number: Int? = null,
    var sort: Int? = null,
    var status: Int? = null,
    var type: Int? = null,
    var updated_at: String? = null
) : Serializable{
    companion object{
        /**
         * Being const in the companion object makes this a static field of the class, which Java
         * serialization reads as the version id.
         */
        const val serialVersionUID: Long = -44L
    }
}
