/*
 * Holds the RTR auth response as nullable Serializable fields, including a Long timestamp and a
 * gslb string list.
 */
package com.ixrotix.business.util

import java.io.Serializable

/**
 * 请求RTR鉴权返回类
 */
data class RtrAuthEntity(
    var user_id: String? = null, var channel: String? = null, var app_id: String? = null,
    var nonce: String? = null, var timestamp: Long? = null, var gslb: List<String>? = null,
    var token: String? = null,
) : Serializable {
    companion object {
        /**
         * Fixed serialization version; changing it makes previously serialized instances
         * unreadable.
         */
        const val serialVersionUID: Long = -84L
    }
}
