package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 删除视频通过课程id
 */
data class DeleteCachedVideoByCourseIdReq(val course_ids:List<Int>): BaseRequest()
