/*
 * Carries one required user_id; being a data class, equal ids compare equal.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class GetIMUserSigReq(
    val user_id:Int
) : BaseRequest()
