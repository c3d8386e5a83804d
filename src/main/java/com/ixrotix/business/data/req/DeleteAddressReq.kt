/*
 * Carries the required id of the address to delete in a BaseRequest.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class DeleteAddressReq(
    val id: Int
):BaseRequest()
