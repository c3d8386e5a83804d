/*
 * Request carrying a new password together with a type string.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class SetPwdReq(
    val password: String,
    val type: String,
) : BaseRequest()
