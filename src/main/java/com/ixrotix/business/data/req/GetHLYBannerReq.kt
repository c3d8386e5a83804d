/*
 * Carries an optional subject ip id and a type that defaults to 1.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class GetHLYBannerReq(
    var subject_ip_id: Int? = null,
    var type: Int? = 1
) : BaseRequest()
