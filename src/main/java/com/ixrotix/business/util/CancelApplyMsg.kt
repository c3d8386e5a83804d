/*
 * A Serializable StudentLiveEvent holding one nullable index that defaults to null.
 */
package com.ixrotix.business.util

import app.rtc.audio.StudentLiveEvent
import java.io.Serializable

/**
 * 撤销连麦申请
 */
data class CancelApplyMsg(
    var index: Int? = null,
) : StudentLiveEvent(), Serializable {

    companion object {
        /**
         * Fixed serialization version; changing it stops older serialized instances from
         * deserializing.
         */
        const val serialVersionUID = -16609L
    }
}
