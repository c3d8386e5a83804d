/*
 * Carries one required status integer on the plain request base.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class GetMyQAServiceReq(
    val status:Int
) : BaseRequest()
