/*
 * As a data class, equality, hashing and copy cover only these three nullable IDs.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class CancelApplyConnectMicReq(
    var event_id: Int? = null,
    var user_id: Int? = null,
    var live_id: Int? = null
) : BaseRequest() {
}
