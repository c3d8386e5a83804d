/*
 * Holds one chat message as a serializable record whose fields are all nullable and default to
 * null, with helpers that turn the user_type code into a staff label and convert time.
 */
package com.ixrotix.business.data.raw

import app.device.TimeUtils
import java.io.Serializable

data class ChatMessageEntity(
    var time: String? = null,
    var user_id: Int? = null,
    var avatar: String? = null,
    var real_name: String? = null,
    var nickname: String? = null,
    var type: Int? = null, //	类型 1 消息 2 管理员撤回 3 讲师撤回
    var user_type: Int? = null,     //用户类型 1 用户 2 讲师 3 助教
    var content: String? = null,        //发送的消息内容
    var seq: String? = null,    //消息序列号
    var id: String? = null,
    var point_time: Long? = null    //点播时间
) : Serializable {
    companion object {
        const val TYPE_STUDENT = 1
        const val TYPE_TEACHER = 2 //老师
        const val TYPE_TEACHING_ASSISTANT = 3 //助教

        const val serialVersionUID = -2040372152L

    }

    /**
     * Yields "老师" for user_type 2 and "助教" for 3. Code 1, any other code, or null gives an empty
     * string.
     */
    fun getTeacherTypeName(): String {

        var string: String = ""
        user_type?.let {
            if (it == TYPE_TEACHER) {
                string = "老师"
            } else if (it == TYPE_TEACHING_ASSISTANT) {
                string = "助教"
            }

        }
        return string
    }

    fun isTeacher(): Boolean {
        // Lecturers and teaching assistants both count, while 1 or null gives false.
        return user_type == TYPE_TEACHER || user_type == TYPE_TEACHING_ASSISTANT
    }

    /**
     * 秒转毫秒
     */
    fun timeToMills(): Long {
        // The parsed value is treated as seconds and multiplied by 1000, so 1700 becomes 1700000.
        val second = TimeUtils.parseDateTimeToMillis(time)
        return second * 1000
    }
}
