/*
 * Groups three nullable, mutable lists of coupon and deposit entries into one serializable record;
 * each list defaults to null, not empty.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class CouponCollectionEntity constructor(
        var course_coupon: MutableList<CouponEntity>? = null,
        var activity_coupon: MutableList<CouponEntity>? = null,
        var deposit: MutableList<DepositEntity>? = null,
) : Serializable {
    companion object {
        const val serialVersionUID = -1303713L
    }
}
