package com.ixrotix.business.data.raw

/**
 * 直播结束 实体类
 */
class GetLivingFinishEntity(
    var live_duration: Long? = null,
    var live_start_time: Long? = null,
    var teacher_name: String? = null,
    var live_end_time: Long? = null,
    var homework: String? = null
)
