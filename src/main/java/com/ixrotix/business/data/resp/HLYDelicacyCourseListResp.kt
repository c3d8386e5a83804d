/*
 * Specializes BaseListResponse to HLYExcellentCourseWithTeacherEntity items and makes the response
 * Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.HLYExcellentCourseWithTeacherEntity

import java.io.Serializable

/**
 * 描述：美食课堂课程列表
 */
class HLYDelicacyCourseListResp : BaseListResponse<HLYExcellentCourseWithTeacherEntity>(),
    Serializable {
    companion object {
        /**
         * Fixed stream version; changing it breaks reading earlier serialized instances.
         */
        const val serialVersionUID: Long = -3048699
    }
}
