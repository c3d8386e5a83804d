/*
 * Mutable, Java-serializable data holder whose fields are all nullable and default to null, so any
 * subset may be set; equality and copying cover every field.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class UserCourseLiveEntity(
        var rname: String? = null,
        var id: Int? = null,
        var livepackage_id: Int? = null,
        var live_status: Int? = null,
        var homework: String? = null,
        var is_lock: Int? = null,
        var is_cache: Int? = null,
        var teaching_start_time: String? = null,
        var teaching_end_time: String? = null,
        var playback_is_expire: Int? = null,
        var playback_id: Int? = null,
        var duration: Int? = null,
        var playback_size: Int? = null,
        var video_id: String? = null,
        var course_id: Int? = null,
        var study_duration: Int? = null,
) : Serializable {
    companion object {
        /**
         * As a const in the companion this becomes a static final field that Java serialization
         * checks, so changing it makes previously serialized instances unreadable.
         */
        const val serialVersionUID: Long = -105L
    }
}
