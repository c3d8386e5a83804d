/*
 * A StudentLiveEvent carrying the teacher's nullable mic_mute code.
 */
package com.ixrotix.business.util

import app.rtc.audio.StudentLiveEvent
import java.io.Serializable

data class TeacherCtrlMicEntity(
    var mic_mute: Int? = null,
) : StudentLiveEvent(), Serializable {
    companion object {
        const val serialVersionUID: Long = -112L
    }

    //是否关闭
    fun isClose(): Boolean {
        // Only 2 means closed; null or any other value gives false.
        return mic_mute != null && mic_mute == 2
    }
}
