package com.ixrotix.business.data.req

/**
 * 选课班回放选择
 */
data class PlaybackSelectionsReq(
    val excellentcourse_id: Int,
    val unioncourse_id: Int
)
