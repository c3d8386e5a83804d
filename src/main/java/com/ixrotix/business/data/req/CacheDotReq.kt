/*
 * Holds one player's playback-tracking values as nullable Strings, so flags, IDs and times are all
 * sent as text and any of them may be absent. Serializable lets an instance be written and
 * restored as a whole.
 */
package com.ixrotix.business.data.req

import java.io.Serializable

/**
 *  实体类
 */
class CacheDotReq(
    var is_live: String? = null,
    var course_id: String? = null,
    var excellent_id: String? = null,
    var chapter_parent_id: String? = null,
    var chapter_id: String? = null,
    var live_id: String? = null,
    var first_time: String? = null,//取本地中该播放器的第一次上报时间;如本地没有就是当前时间
    var last_time: String? = null, //取本地中该播放器的最后一次上报时间;如本地没有就取first_time;刚开始时为空
    var is_continuous: String? = null,
    var dotting_time_set: String? = null,//当前记录总和（只有观看时间）
    var video_time_set: String? = null,//当前记录总和（观看时间与事件交叉）
    var video_total_time: String? = null,//视频总时长（复录只有回放时长）
    var video_curr_time: String? = null,//当前播放时间（直播统一为1800）
    var last_suspend_time: String? = null,//挂起上次上报时间（最近一次播放状态，如暂停或拖动）
    var is_suspend: String? = null,//1挂起、0正常
    var suspend_dotting_time_set: String? = null,//上报时间记录（只有观看时间）
    var statistic_time: String? = null,//统计时间
    var heart: String? = null//心跳
) : Serializable {
    /**
     * The fixed serialVersionUID lets data serialized earlier still load after compatible field
     * changes; changing the value makes that earlier data fail to load.
     */
    companion object {
        const val serialVersionUID = -18L
    }
}
