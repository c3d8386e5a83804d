/*
 * Holds the fields for an upload token, such as host, signature, policy and directory. Only
 * callback must be supplied, and it cannot be null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class GetUploadTokenEntity(
    var OSSAccessKeyId: String? = null,
    var host: String? = null,
    var expire: Int? = null,
    var Signature: String? = null,
    var policy: String? = null,
    var dir: String? = null,
    var callback:String,
) : Serializable {
    companion object {
        private const val serialVersionUID = -530835196L
    }
}
