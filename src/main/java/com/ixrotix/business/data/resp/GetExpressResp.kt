/*
 * Typed response whose payload is a single express entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.ExpressEntity

class GetExpressResp : BaseResponse<ExpressEntity>()
