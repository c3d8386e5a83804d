/*
 * Typed response whose payload is a single IM user-sig entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetIMUserSigEntity

class GetIMUserSigResp : BaseResponse<GetIMUserSigEntity>()
