/*
 * A read-only request naming chapter, section and video IDs plus the united and excellent course
 * IDs, all optional.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class InitPlayBackReq(
    //课程章节id
    val chapter_id: Int? = null,
    //课程课节id
    val section_id: Int? = null,
    //视频 id
    val video_id: Int? = null,
    //联合报名课程id
    val united_course_id: Int? = null,
    //优秀课程id
    val excellent_course_id: Int? = null
) : BaseRequest()
