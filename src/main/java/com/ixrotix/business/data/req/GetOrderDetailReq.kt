/*
 * Optional order_no carried on the list base, with its default arguments.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseListRequest

class GetOrderDetailReq(var order_no: String? = null) : BaseListRequest()
