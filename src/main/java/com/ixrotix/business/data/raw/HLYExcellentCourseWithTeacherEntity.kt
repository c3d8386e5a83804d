/*
 * Holds one paid course record with its exam, price, section counts and nested teacher, and is
 * serializable so the whole object can be passed on. getDescription builds a short summary from
 * the two section counts.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class HLYExcellentCourseWithTeacherEntity(

    var course_id: Int? = null, //课程ID
    var name: String? = null, //课程名称
    var content: String? = null, //课程简介
    var cover: String? = null, //封面
    var subject_ip_id: Int? = null, //考试ID
    var subject_ip_name: String? = null, //考试名称
    var price: BigDecimal? = null, //售价
    var video_section: Int? = null, //视频课节数
    var live_section: Int? = null, //直播课节数
    var teacher_info: HLYTeacherEntity? = null, //讲师信息
) : Serializable {

    /**
     * 课程描述
     */
    fun getDescription(): String {
        val builder: StringBuilder = java.lang.StringBuilder()
        // A null or non-positive count adds nothing. With video_section 3 and live_section null
        // the result is "3节视频", and with both null it is an empty string.
        if (video_section != null && video_section!! > 0) {
            builder.append(video_section.toString()).append("节视频")
        }
        if (live_section != null && live_section!! > 0) {
            builder.append(live_section.toString()).append("节直播课")
        }
        return builder.toString()
    }


    companion object {
        const val serialVersionUID: Long = -271533L
    }
}
