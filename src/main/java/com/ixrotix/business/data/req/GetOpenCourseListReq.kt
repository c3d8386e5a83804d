/*
 * Sort key, sort value and subject filter for a Serializable list request.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

data class GetOpenCourseListReq(
    var sort: String? = null,
    var sort_value: String? = null,
    var subject_ip_id: Int? = null
) : BaseListRequest(),
    Serializable{
    companion object{
        const val serialVersionUID = -45L
        /**
         * Candidate values for sort; nothing here checks that sort uses them.
         */
        const val VALUE_TIME = "teaching_start_time"
        const val VALUE_NUM = "buy_num"
    }
}
