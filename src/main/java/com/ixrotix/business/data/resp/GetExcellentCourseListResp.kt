/*
 * Typed response whose payload is a single excellent-course list entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.ExcellentCourseListEntity

class GetExcellentCourseListResp : BaseResponse<ExcellentCourseListEntity>()
