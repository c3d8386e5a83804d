/*
 * Holds a subject record; all eight fields are nullable with null defaults, so it can be built
 * with no arguments.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class SubjectEntity(
    var name: String? = null,
    var subject_id: Int? = null,
    var id: Int? = null,
    var sort: Int? = null,
    var show: Int? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var deleted_at: String? = null,
) : Serializable{
    companion object{
        const val serialVersionUID: Long = -142L
    }
}
