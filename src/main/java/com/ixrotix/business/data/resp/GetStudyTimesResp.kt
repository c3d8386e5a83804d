/*
 * Specializes BaseResponse to carry a GetStudyTimesEntity as its typed payload.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetStudyTimesEntity

class GetStudyTimesResp : BaseResponse<GetStudyTimesEntity>()
