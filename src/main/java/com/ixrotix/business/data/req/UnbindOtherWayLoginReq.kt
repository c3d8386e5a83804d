/*
 * Request with a required type string and id, neither having defaults.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class UnbindOtherWayLoginReq(
    val type:String,
    val id:Int
):BaseRequest()
