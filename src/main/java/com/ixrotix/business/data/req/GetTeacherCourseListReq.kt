/*
 * Teacher and grade filters on a Serializable list request.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

/**
 * The generated equals and copy use only these two fields, not the inherited ones.
 */
data class GetTeacherCourseListReq(
    //老师id
    var teacher_id: Int? = null,
    //学段id
    var grade_id: String? = null
) : BaseListRequest(), Serializable {

    /**
     * Serialization version id.
     */
    companion object {
        const val serialVersionUID = -28101L
    }
}
