package com.ixrotix.business.data.req

/// 视频完整请求实体类
data class CacheVideoCompleteReq(
    val unioncourse_id: Int,// 电影课堂ID
    val excellentcourse_id: Int,// 录播课程ID
    val chapter_parent_id: Int,// 录播课程章节（录播大章节）ID
    val chapter_id: Int,// 录播课程节点（录播小章节）ID
    val video_id: Int// 视频ID
) {

}
