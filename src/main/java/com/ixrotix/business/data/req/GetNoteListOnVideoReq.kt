/*
 * Five nullable paging and id fields, on the plain base, not the list base.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class GetNoteListOnVideoReq(
    var page: Int? = null,
    var page_size: Int? = null,
    var unioncourse_id: Int? = null,
    var excellentcourse_id: Int? = null,
    var video_id: Int? = null,
) : BaseRequest()
