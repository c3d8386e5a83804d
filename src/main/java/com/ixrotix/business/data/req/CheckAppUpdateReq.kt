/*
 * Holds nullable app_id, base_id and version, all null by default, for an update check.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class CheckAppUpdateReq(
    var app_id: String? = null,
    var base_id: Int? = null,
    var version: String? = null,
):BaseRequest()
