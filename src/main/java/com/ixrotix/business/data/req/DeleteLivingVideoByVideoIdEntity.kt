/*
 * Holds four optional ids, each defaulting to null.
 */
package com.ixrotix.business.data.req

data class DeleteLivingVideoByVideoIdEntity(
    val excellentcourse_id: Int? = null,
    val unioncourse_id: Int? = null,
    val livepackage_id: Int? = null,
    val live_id: Int? = null
)
