/*
 * Carries a received group system message as nullable Serializable fields: a type, text and custom
 * content payload.
 */
package com.ixrotix.business.util

import java.io.Serializable

/**
 * 系统消息实体类
 */
data class ReceiveGroupSystemMessage(
    //消息类型
    var msg_type: String? = null,
    var msg: String? = null,
    var data: GroupCustomMessageContent? = null,
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -76475011670631L
    }
}
