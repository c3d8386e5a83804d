/*
 * Specializes BaseListResponse to WareCourseEntity items and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.WareCourseEntity

import java.io.Serializable

/**
 * 描述：获得课程资料列表
 */
class GetWareCourseListResp : BaseListResponse<WareCourseEntity>(), Serializable {
    companion object {
        /**
         * Fixes the serialization version so stored instances stay readable.
         */
        const val serialVersionUID: Long = -2264737
    }
}
