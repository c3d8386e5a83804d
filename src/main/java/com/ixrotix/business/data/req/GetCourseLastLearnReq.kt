/*
 * Carries one optional course id, null by default, as a serializable BaseRequest.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

/**
 * 获取课程详情学习页面信息
 */
class GetCourseLastLearnReq(

    /**
     * 主键id
     */
    var course_id: Int? = null

) : BaseRequest(), Serializable {
    companion object {
        /**
         * Fixed id for Java serialization.
         */
        const val serialVersionUID = -7984122L
    }
}
