/*
 * Plain, non-serializable pair of a nullable error code and message.
 */
package com.ixrotix.business.data.raw

data class AliRtcEngineErrorInfo(
    var code: Int? = null,
    var msg: String? = null,
)
