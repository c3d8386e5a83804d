/*
 * A list request with an optional status code, where null means no status given; serializable.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class HLYDepositMyReq(
    //状态
    var status: Int? = null
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -96
    }
}
