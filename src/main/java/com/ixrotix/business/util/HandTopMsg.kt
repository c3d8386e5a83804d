/*
 * A Serializable StudentLiveEvent whose only field is a nullable index, defaulting to null.
 */
package com.ixrotix.business.util

import app.rtc.audio.StudentLiveEvent
import java.io.Serializable

/**
 * 置顶连麦举手 IM
 */
data class HandTopMsg(
    var index: Int? = null
) : StudentLiveEvent(), Serializable {

    companion object {
        const val serialVersionUID = -89L
    }
}
