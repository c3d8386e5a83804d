/*
 * Carries an optional, read-only live_id on the plain request base.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class GetLivingFinishReq(
    val live_id: Int? = null
) : BaseRequest()
