/*
 * Request holding optional event, user and live ids, all null by default.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class ApplyConnectMicReq(
    var event_id: Int? = null,
    var user_id: Int? = null,
    /**
     * 直播id
     */
    var live_id: Int? = null
) : BaseRequest()
