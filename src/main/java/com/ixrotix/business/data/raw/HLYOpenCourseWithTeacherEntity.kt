/*
 * Holds an open course with its teacher as a serializable record and derives a live-stream
 * countdown from live_start_time. Reading countDownTime also writes the in-range interval into
 * tempTime, so tempTime keeps its previous value whenever the getter returns zero.
 */
package com.ixrotix.business.data.raw

import app.device.TimeUtils
import app.ui.util.longOrZero
import java.io.Serializable

data class HLYOpenCourseWithTeacherEntity(
    var course_id: Int ?=null,
    var name: String?=null,
    var content: String?=null,
    var buy_num: Int ?=null,
    var is_buy: Int ?=null,
    var live_start_time: String?=null,
    var live_status: Int ?=null,
    var subject_ip_id: Int ?=null,
    var subject_ip_name: String?=null,
    var cover: String?=null,
    var teacher_info: HLYTeacherEntity?=null,
    var tempTime: Long = 0
) : Serializable {

    /**
     * 计算距离直播开始时间（相对当前时间）的时间【间隔】，单位毫秒
     *
     * @return 开始时间无效或不在未来24小时内时返回【0】
     */
    val countDownTime: Long
        get() {
            if (live_start_time.isNullOrBlank()) {
                return 0
            } else {
                val now = System.currentTimeMillis()
                // The parsed value passes through longOrZero, and a resulting 0L is treated as an
                // unusable start time.
                val livestart = TimeUtils.parseDateTimeToLong(live_start_time!!).longOrZero()
                if (livestart == 0L) {
                    return 0
                } else {
                    val time = livestart - now
                    // Only intervals from 0 to 86,400,000 ms are kept; a start 25 hours ahead
                    // gives 90,000,000 ms, which is over the limit, so the getter yields 0.
                    return if (0 > time || 24 * 60 * 60 * 1000L < time) {
                        0
                    } else {
                        tempTime = time
                        time
                    }
                }

            }
        }

    companion object {
        const val serialVersionUID = -273133L
    }
}
