package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 *
 * 连麦请求
 */
data class DisconnectMicReq(
    /**
     * 申请交互活动ID
     */
    var event_id: Int? = null,

    //用户Id
    var user_id: Int? = null,

    var live_id: Int? = null //直播间的Id

) : BaseRequest()
