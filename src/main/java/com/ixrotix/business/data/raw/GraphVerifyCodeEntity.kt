/*
 * Holds two nullable strings, b64s and id, with a fixed serialization version.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class GraphVerifyCodeEntity(
    var b64s: String? = null,
    var id: String? = null,
) : Serializable{
    companion object {
        private const val serialVersionUID = -117L
    }
}
