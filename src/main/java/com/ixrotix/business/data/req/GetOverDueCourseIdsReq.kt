/*
 * One nullable course_ids string with no default, so callers must pass it.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class GetOverDueCourseIdsReq(var course_ids: String?) : BaseRequest()
