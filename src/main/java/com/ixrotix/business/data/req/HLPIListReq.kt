/*
 * A list request carrying one optional subject_ip_id on top of BaseListRequest, serializable with
 * a fixed version.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class HLPIListReq(
    var subject_ip_id: Int? = null
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID = -26022L
    }
}
