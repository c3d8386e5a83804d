package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/***********************
 * 获取学段下对应的学科
 */

class GetSubjectListReq(
    var grade_id: String? = null
) : BaseRequest()
