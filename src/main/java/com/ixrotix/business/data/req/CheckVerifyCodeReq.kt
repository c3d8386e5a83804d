/*
 * Holds required phone, scenes and code strings, and does not extend BaseRequest.
 */
package com.ixrotix.business.data.req

data class CheckVerifyCodeReq(
    val phone: String,
    val scenes: String,
    val code: String,
)
