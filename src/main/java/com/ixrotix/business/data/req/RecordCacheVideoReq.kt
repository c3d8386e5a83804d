/*
 * Request naming the course, chapter and video to record; unioncourse_id defaults to null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class RecordCacheVideoReq(
    val excellentcourse_id: Int,
    val chapter_id: Int,
    val video_id: Int,
    val unioncourse_id: Int?=null
) : BaseRequest()
