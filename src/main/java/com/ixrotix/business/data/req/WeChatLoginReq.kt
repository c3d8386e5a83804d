/*
 * Login request data class that carries only a single code value.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class WeChatLoginReq(
    val code: String
) : BaseRequest()
