/*
 * Specializes BaseResponse to carry a TimeMonthListEntity as its typed payload.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.TimeMonthListEntity

class GetMineCourseByMonthResp : BaseResponse<TimeMonthListEntity>()
