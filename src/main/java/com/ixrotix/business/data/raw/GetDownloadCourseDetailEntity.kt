/*
 * A plain class, not a data class, so equality is by identity and no copy is generated; every
 * field defaults to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

class GetDownloadCourseDetailEntity(
    var info: DownloadCourseInfo? = null,
    var teacher: DownloadCourseTeacherInfo? = null,
    var service_end_time: String? = null,
    var is_lock: Int? = null
) : Serializable {

    companion object {
        const val serialVersionUID: Long = -0x24c2af85
    }
}
