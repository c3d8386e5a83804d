/*
 * Holds one course chapter record in a Serializable data class, with its sub-chapters nested in a
 * list. Every field is nullable and defaults to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class UserCourseChapterEntity(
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
    var updated_at: String? = null,
    var subchapter: List<SubChapterEntity>?=null
) : Serializable {
    companion object {
        /**
         * This fixed value replaces the serialVersionUID that Java would otherwise compute from
         * the class structure, so that computed ID does not reject stored instances after
         * compatible changes.
         */
        private const val serialVersionUID: Long = -28632
    }
}
