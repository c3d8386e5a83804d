/*
 * Same shape as HLPIListReq: a BaseListRequest plus an optional subject_ip_id, with its own serial
 * version.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class HLYTeacherListReq(
    var subject_ip_id: Int? = null
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID = -25015L
    }
}
