/*
 * Reports a custom group message send: a success flag plus a nullable V2TIMMessage, error code and
 * description.
 */
package com.ixrotix.business.util

import com.tencent.imsdk.v2.V2TIMMessage
import java.io.Serializable

/**
 * 发送自定义群消息回调类
 */
data class SendGroupMessageRes(
    val success: Boolean, var message: V2TIMMessage? = null,
    var code: Int? = null, var desc: String? = null,
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -76475017670231L
    }
}
