package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/***********************
 * 获取视频播放锁定的状态
 */
data class GetVideoLockStatusReq(
    val is_live: Int?,
    val live_id: Int?,
    val course_type: Int?,
    val course_id: Int?,
    val excellent_id: Int?,
    val chapter_parent_id: Int?,
    val chapter_id: Int?,
) : BaseRequest()
