/*
 * Holds one live-course record as mutable nullable fields, all defaulting to null, and derives the
 * union-course flag from the type code; it is Serializable with a fixed version ID.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class WebLivingCourseEntity(
    var id: Int? = null,
    var livepackage_id: Int? = null,
    var live_status: String? = null,  //直播状态 已观看 还有几天开播 直播中
    var is_lock: Int? = null,
    var is_cache: Int? = null,
    var teaching_start_time: String? = null,
    var playback_is_expire: Int? = null,//是否过期: 1过期, 0未过期
    var playback_id: Int? = null,   //回放ID
    var duration: Long? = null,  //视频时长
    var video_id: String? = null,
    var name: String? = null,
    var course_id: Int? = null,
    var unioncourse_id: Int? = null,
    var type: Int? = null,  //课程类型: 1联合课程
    var homework: String? = null,  //是否不可作答: 10空 1可 0不可
    var rname: String? = null,  //内容名称
    var current_duration: Long? = null,
    var stu_course_id: Int? = null,
    var is_playback: Int? = null

) : Serializable {

    /**
     * True only when type is 1; a null type gives false, so type = 1 yields true, while 2 or null
     * yields false.
     */
    val isUnionCourse: Boolean
        get() = type != null && type == 1

    companion object {
        /**
         * Changing this value makes instances serialized under the old ID fail to deserialize.
         */
        private const val serialVersionUID = -111L
    }
}
