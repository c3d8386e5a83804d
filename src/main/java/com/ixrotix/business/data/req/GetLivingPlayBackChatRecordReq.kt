/*
 * Optional live_id on the list base, using its default constructor arguments.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class GetLivingPlayBackChatRecordReq(
    var live_id: Int? = null
) : BaseListRequest()
