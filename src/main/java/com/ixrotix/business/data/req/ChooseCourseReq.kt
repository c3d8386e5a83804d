/*
 * Pairs a nullable unioncourse_id with a nullable list of excellentcourse ids, and can be
 * Java-serialized.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

import java.io.Serializable

class ChooseCourseReq(
    var unioncourse_id: Int?,
    var excellentcourse_id_list: List<Int>?,
) : BaseRequest(), Serializable {
    companion object {
        /**
         * Fixed version id checked during Java deserialization.
         */
        private const val serialVersionUID = -122L
    }
}
