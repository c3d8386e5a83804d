package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/***********************
 * 获取名师列表需要
 */

class GetTeacherListReq(
    //学段id
    var grade_id: String? = null
) : BaseRequest()
