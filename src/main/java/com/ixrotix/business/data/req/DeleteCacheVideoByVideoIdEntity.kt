/*
 * Identifies a cached video by course, chapter and video ids; all are nullable, default to null,
 * and it extends no base class.
 */
package com.ixrotix.business.data.req

data class DeleteCacheVideoByVideoIdEntity(
    val excellentcourse_id: Int? = null,
    val chapter_parent_id: Int? = null,
    val chapter_id: Int? = null,
    val video_id: Int? = null,
    val unioncourse_id: Int? = null,

)
