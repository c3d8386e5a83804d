/*
 * Wraps one nullable flag, true when a payment password exists.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class CheckWasSetPwdEntity(
    var status: Boolean? = null, //true 存在支付密码
) : Serializable {
    companion object {
        const val serialVersionUID = -58L
    }
}
