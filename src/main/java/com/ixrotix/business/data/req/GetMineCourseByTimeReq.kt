/*
 * Optional time string on the list base; no format is enforced here.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class GetMineCourseByTimeReq(
    var time: String? = null
) : BaseListRequest()
