/*
 * Specializes BaseResponse to carry a TimeTableListEntity as its typed payload.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.TimeTableListEntity

class GetMineCourseByDayResp : BaseResponse<TimeTableListEntity>()
