/*
 * Request carrying an optional subject_ip_id, null when not set.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class SubjectIpIdReq(
    var subject_ip_id: Int? = null
) : BaseRequest()
