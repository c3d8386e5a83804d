/*
 * Carries the WeChat Pay order fields as nullable strings, all defaulting to null, in a
 * Serializable data class.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class WechatPayEntity(
        var appid: String? = null,
        var partner_id: String? = null,
        var pre_pay_id: String? = null,
        var `package`: String? = null,
        var noncestr: String? = null,
        var timestamp: String? = null,
        var sign: String? = null
) : Serializable {
        companion object {
                private const val serialVersionUID = -28098L
        }
}
