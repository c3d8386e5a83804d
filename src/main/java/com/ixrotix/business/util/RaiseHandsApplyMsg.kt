/*
 * A Serializable StudentLiveEvent carrying an applicant's username, avatar, phone and index, each
 * nullable and defaulting to null.
 */
package com.ixrotix.business.util

import app.rtc.audio.StudentLiveEvent
import java.io.Serializable

/**
 * 举手申请
 */
data class RaiseHandsApplyMsg(
    var username: String? = null,
    var user_avatar: String? = null,
    var user_phone: String? = null,
    var index: Int? = null,
) : StudentLiveEvent(), Serializable {

    companion object {
        const val serialVersionUID = -17L
    }
}
