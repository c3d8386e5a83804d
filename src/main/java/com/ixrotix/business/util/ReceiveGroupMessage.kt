/*
 * Holds a group message's ID, group ID, sender and text; all are nullable but none has a default,
 * so each must be passed.
 */
package com.ixrotix.business.util

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import java.io.Serializable

data class ReceiveGroupMessage(
    var msgID: String?,
    var groupID: String?,
    var sender: V2TIMGroupMemberInfo?,
    var text: String?
) : Serializable {

    companion object {
        const val serialVersionUID = -76475011675231L
    }
}
