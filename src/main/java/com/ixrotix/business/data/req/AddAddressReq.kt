package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 添加地址
 */
data class AddAddressReq(
    val name: String,
    val phone: String,
    val province: Int?,
    val city: Int?,
    val area: Int?,
    val address: String,
    val detail_address: String,
    val is_default: Int
) : BaseRequest()
