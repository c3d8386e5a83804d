/*
 * Carries a user id and its signature string as nullable, serializable fields.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class GetIMUserSigEntity(
    var user_id: String? = null,
    var user_sig: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -37L
    }
}
