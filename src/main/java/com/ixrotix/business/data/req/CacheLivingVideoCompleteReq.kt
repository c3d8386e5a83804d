/*
 * Immutable completion request for a live course; every ID is a required Int, with 0 standing for
 * an absent course.
 */
package com.ixrotix.business.data.req

data class CacheLivingVideoCompleteReq(
    val unioncourse_id: Int, //电影课堂ID，没有则填0
    val excellentcourse_id: Int,//直播课程ID，没有则填0
    val livepackage_id: Int,//课程直播套餐ID(自购为0)
    val live_id: Int,//课程直播章节（直播大章节）ID
    val playback_id: Int,//标清ID(非回放ID)
) {

}
