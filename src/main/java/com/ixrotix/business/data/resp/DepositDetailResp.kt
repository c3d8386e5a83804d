/*
 * Typed response whose payload is a single deposit-detail entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.DepositDetailEntity

class DepositDetailResp : BaseResponse<DepositDetailEntity>()
