/*
 * Wraps a nullable list of offline cache course entities so the whole list can travel as one
 * Serializable object.
 */
package com.ixrotix.business.data.raw

import com.ixrotix.business.database.entity.OfflineCacheCourseEntity
import java.io.Serializable

data class ExcellentCourseListEntity(
    var list: List<OfflineCacheCourseEntity>? = null,

    ) : Serializable {
    companion object {
        const val serialVersionUID = -28L
    }
}
