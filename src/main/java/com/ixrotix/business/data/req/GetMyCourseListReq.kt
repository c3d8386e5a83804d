/*
 * Four optional integer filters on the list base, each defaulting to null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class GetMyCourseListReq(
    var type:Int? = null,
    var subject_id:Int? = null,///学科筛选
    var serv_deadline:Int? = null,
    var get_way:Int? = null
) : BaseListRequest()
