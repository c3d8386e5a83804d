/*
 * Pairs a nullable message type string with a GroupCustomMessageContent body; as a plain class,
 * not a data class, it compares by reference.
 */
package com.ixrotix.business.util

import java.io.Serializable

class GroupCustomMessage(
    var msgType: String? = null,
    var msg: GroupCustomMessageContent? = null
) : Serializable {

    companion object {
        const val serialVersionUID = -76475911670231L
    }
}
