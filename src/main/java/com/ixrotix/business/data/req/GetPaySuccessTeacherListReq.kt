/*
 * Two optional strings, order_no and course_ids, on the plain request base.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class GetPaySuccessTeacherListReq(
    var order_no: String? = null,
    var course_ids: String? = null
) : BaseRequest()
