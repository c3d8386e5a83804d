package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 *token 换取接口
 */
data class RefreshTokenReq(
    var token: String? = null
) : BaseRequest()
