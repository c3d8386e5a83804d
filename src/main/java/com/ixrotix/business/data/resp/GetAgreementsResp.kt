/*
 * Typed response whose payload is a single agreement entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.AgreementEntity

class GetAgreementsResp : BaseResponse<AgreementEntity>()
