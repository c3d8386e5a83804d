/*
 * Carries a live session's id, three pull URLs, status and times, with the times kept as strings.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class LiveInfoEntity(var live_id: Int? = null, var expire_time: String? = null, var rtmp_pull_url: String? = null, var m3u8_pull_url: String? = null, var flv_pull_url: String? = null, var status: Int? = null, var live_start_time: String? = null, var live_end_time: String? = null) : Serializable {
    /**
     * True only when status is 4 or 5; a null status gives false.
     */
    fun isEndPlay(): Boolean {
        return status == 4 || status == 5
    }

    companion object {
        private const val serialVersionUID = -323237L
    }
}
