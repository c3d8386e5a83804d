/*
 * List request adding three optional ids, each null by default; it is also Java-serializable.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

import java.io.Serializable

class UseCourseReq(
    var deposit_id:Int?=null,
    var grade_id:Int?=null,
    var subject_ip_id:Int?=null
):BaseListRequest(), Serializable{
    companion object {
        const val serialVersionUID: Long = -6279664
    }

}
