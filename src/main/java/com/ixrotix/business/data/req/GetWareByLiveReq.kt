/*
 * Holds optional course, live package and live IDs for a list request; any field not set stays
 * null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class GetWareByLiveReq(
    //联报课程ID
    var unioncourse_id: Int? = null,
    //优秀课程ID
    var excellentcourse_id: Int? = null,
    //直播包ID
    var livepackage_id: Int? = null,
    //直播ID
    var live_id: Int? = null
) : BaseListRequest(), Serializable {
    companion object {
        /**
         * A fixed serial version keeps Java deserialization stable for as long as the fields stay
         * compatible.
         */
        private const val serialVersionUID: Long = -8378287
    }
}
