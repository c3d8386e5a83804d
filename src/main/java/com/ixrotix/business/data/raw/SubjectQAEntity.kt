/*
 * Holds one subject's course record as a serializable data class and derives a short display
 * summary from its course type and section counts.
 */
package com.ixrotix.business.data.raw

import app.ui.util.intOrZero
import com.ixrotix.business.getCourseTypeName
import java.io.Serializable

data class SubjectQAEntity(
    var course_type: Int? = null,
    var subject_ip_id: Int? = null,
    var subject_ip_name: String? = null,
    var subject_ip_alias: String? = null,
    var course_name: String? = null,
    var video_section: Int? = null,
    var live_section: Int? = null,
    var surplus_days: Int? = null,
    var serve_end_time: String,
    var status: Int? = null,
    var teacher_info: SimpleTeacherEntity? = null
) : Serializable {

    /**
     * Joins the course-type name with each positive section count, separated by "|"; e.g. 3 video
     * and 0 live sections give "<type>|3节视频课", and a null count is treated as zero.
     */
    val des: String
        get() {
            val sb = StringBuilder()
            sb.append(getCourseTypeName(course_type))
            if (video_section.intOrZero() > 0) {
                // separate from the preceding part only when something follows
                if (sb.isNotEmpty()) {
                    sb.append("|")
                }
                sb.append("${video_section.toString()}节视频课")
            }
            if (live_section.intOrZero() > 0) {
                if (sb.isNotEmpty()) {
                    sb.append("|")
                }
                sb.append("${live_section.toString()}节直播课")
            }
            return sb.toString()
        }


    companion object {
        /**
         * Fixes the serialized form's version, so changing it breaks deserializing previously
         * stored instances.
         */
        const val serialVersionUID = -323327L
    }
}
