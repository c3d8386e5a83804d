/*
 * Holds one connecting event as a mutable, serializable record in which every field is nullable
 * and defaults to null, so absent values stay null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class ConnectingEventEntity constructor(
    var id: Int? = null,
    var employee_id: Int? = null,
    var type: Int? = null,
    var event_relation_id: Int? = null,
    var send_people: Int? = null,
    var received_people: Int? = null,
    var partake_people: Int? = null,
    var livepackage_live_id: Int? = null,
    var duration: Int? = null,
    var start_time: String? = null,
    var end_time: String? = null,
    var time_point: Int? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var content: String? = null,
    var status: Int? = null,
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable while this value stays
         * unchanged.
         */
        const val serialVersionUID = 439366571L
    }

    /**
     * True only when status equals 1; a null or any other status gives false.
     */
    val isDoing: Boolean
        get() = status == 1

}
