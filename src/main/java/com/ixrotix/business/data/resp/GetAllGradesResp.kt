/*
 * Typed response whose payload is a single grade-list entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GradeListEntity

class GetAllGradesResp : BaseResponse<GradeListEntity>()
