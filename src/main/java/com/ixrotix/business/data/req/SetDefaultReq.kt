package com.ixrotix.business.data.req

/**
 *@desc: 设置默认选择收货地址
 */
data class SetDefaultReq(
    val id:Int,
    val default:Int=1
)
