/*
 * Request carrying one study-time report: course identifiers, play or pause state, a timestamp and
 * the video position.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * Every value is a String, including flags and seconds; the six fields from excellent_id through
 * video_total_time default to "0", while stu_id and the fields before excellent_id must be passed.
 */
class RecordStudyTimeReq(
    var course_type: String,//课程优先级：课程类型：0直播，1普通公开课程（前缀：COU），2 江西省线上课程（前缀：JXI），4网络培训（前缀：OLE），5学科云平台课程（前缀：STE），6名优FM课程（前缀：XPS）
    var is_live: String,//1直播，0非直播
    var course_id: String,//常规课程ID(优质课ID)
    var course_live_id: String,//常规课程下直播课ID(只录播课程存在)
    var live_id: String,//直播课ID
    var stu_course_id: String,//我的课程id(库课才存在)
    var stu_course_live_id: String,//我的课程下直播课ID(前两个id同时存在，优先约定第二个id)
    var subject_id: String,
    var grade_id: String,
    var is_suspend:String,//是否暂停（0播放,1暂停）
    var current_time:String,//时间戳
    var excellent_id: String="0",//（要保证根据本字段能唯一确定一门课程）库课ID
    var chapter_parent_id:String="0",//父章节id，可以为0
    var chapter_id:String="0",//章节id
    var class_id: String="0",//班级id
    var video_curr_time:String="0",//视屏播放时间点，下载或在线到秒
    var video_total_time:String="0",//视屏总长度，下载或在线到秒
    var stu_id:String//学生ID
) : BaseRequest()
