/*
 * Serializable pair of nullable token and openid strings, both defaulting to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class LoginResEntity(
    var token: String? = null,
    var openid: String? = null
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -48L
    }

}
