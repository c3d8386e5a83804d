package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/***********************
 * 获取名师详情需要
 */

class GetTeacherDetailReq(
    var teacher_id: Int? = null
) : BaseRequest()
