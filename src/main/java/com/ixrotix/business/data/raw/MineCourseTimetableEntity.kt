/*
 * Serializable record for one scheduled course session, holding its subject, time window, live
 * state, teacher, parent course and replay or video ids, all nullable and mutable. The companion
 * gives fixed status codes and the serialization version id, and getTypeStr turns the type code
 * into a display label.
 */
package com.ixrotix.business.data.raw

import app.ui.util.getString2
import com.selvabex.huileya.R
import java.io.Serializable

data class MineCourseTimetableEntity(var name: String? = null,
                                var subject_ip_name: String? = null,
                                var subject_id:Int? = null,
                                var type: String? = null,
                                var live_time: String? = null,
                                var live_end_time:String? =null,
                                var live_status:Int? =null,
                                var teacher_info: MineCourseTeacherEntity? = null,
                                var from_course_info:MineCourseEntity? =null,
                                var live_id:Int? =null,
                                var livepackage_id:Int? =null,
                                var video_id:String? =null,
                                var subject_ip_alias:String? =null,
                                var study_duration:Int? =null) : Serializable {
    /**
     * Status codes 1 to 6, each meaning what its comment says.
     */
    companion object {
        const val serialVersionUID = -2095241923L
        //未开课
        const val NOT_START = 1
        //上课中
        const val IN_LIVING = 2
        //已暂停
        const val PAUSED = 3
        //回放生成中
        const val REPLAY_GENERATING = 4
        //回放已生成
        const val REPLAY_GENERATED = 5
        //直播异常
        const val LIVE_EXCEPTION = 6
    }
    /**
     * Matches type as a string, so "3" yields the open_course label, while null or any value
     * outside "1" to "5" yields an empty string.
     */
    fun getTypeStr() = when (type) {
        "1" -> getString2(R.string.unite_course)
        "2" -> getString2(R.string.delicacy_course)
        "3" -> getString2(R.string.open_course)
        "4" -> getString2(R.string.chair_course)
        "5" -> getString2(R.string.gift_course_2)
        else -> ""
    }
}
