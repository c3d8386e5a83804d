/*
 * A non-list request with four optional read-only IDs; unlike GetWareByLiveReq it is not
 * Serializable.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class InitLivingPlayBackReq(
    //联报课程id
    val united_course_id: Int? = null,
    //优秀课程id
    val excellent_course_id: Int? = null,
    //直播包
    val live_package_id: Int? = null,
    //直播ID
    val live_id: Int? = null
) : BaseRequest()
