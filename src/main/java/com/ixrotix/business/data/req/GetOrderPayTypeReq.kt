/*
 * Optional order_no plus a channel that defaults to the string app.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

class GetOrderPayTypeReq(
    var order_no: String? = null,
    var channel: String? = "app"
) : BaseRequest()
