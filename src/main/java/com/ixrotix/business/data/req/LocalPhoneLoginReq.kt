/*
 * Carries a non-null token to the server, with source defaulting to "app".
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class LocalPhoneLoginReq(
    val token: String, val source: String = "app"
) : BaseRequest()
