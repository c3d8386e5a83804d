/*
 * Full address record keyed by id; only province, city and area may be null.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

data class UpdateAddressReq(
    val name: String,
    val phone: String,
    val province: Int?,
    val city: Int?,
    val area: Int?,
    val address: String,
    val detail_address: String,
    val is_default: Int,
    val id: Int
):BaseRequest()
