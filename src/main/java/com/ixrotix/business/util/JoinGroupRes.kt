/*
 * Result of joining a group: success must be given, while code and desc default to null.
 */
package com.ixrotix.business.util

import java.io.Serializable

data class JoinGroupRes(
    val success: Boolean,
    var code: Int? = null,
    var desc: String? = null
) : Serializable {

    companion object {
        const val serialVersionUID = -76475011670231L
    }
}
