/*
 * A Serializable StudentLiveEvent carrying the chosen student's name, avatar and phone, the
 * teacher's name and avatar, and an RtrAuthEntity, all nullable with null defaults.
 */
package com.ixrotix.business.util

import app.rtc.audio.StudentLiveEvent
import java.io.Serializable

/**
 * 选中学生连麦
 */
data class ChooseStudentConnectMsg(
    var student_name: String? = null,
    var student_avatar: String? = null,
    var student_phone: String? = null,
    var teacher_name: String? = null,
    var teacher_avatar: String? = null,
    var rtc_auth: RtrAuthEntity? = null
) : StudentLiveEvent(), Serializable {

    companion object {
        const val serialVersionUID = -79L
    }
}
