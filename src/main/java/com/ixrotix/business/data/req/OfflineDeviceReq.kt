/*
 * Request holding only a required, non-null device_id string, with no defaults.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class OfflineDeviceReq(
    val device_id: String
) : BaseRequest()
