/*
 * Holds a list of coupons with a will_expire_num count; both may be null.
 */
package com.ixrotix.business.data.raw

data class MyCouponListEntity(var list:MutableList<MyCouponEntity>? = null,
    var will_expire_num:Int? = null)
