/*
 * Carries the totals of an order confirmation in serializable form. It holds a count, the amounts,
 * and the course coupons, activity coupons and deposits from the confirm page, along with coupon
 * and deposit entities from order detail. Every field is nullable and defaults to null, so any
 * subset can be constructed.
 */
package com.selvabex.hly.order

import app.order.confirm.CouponItem
import app.order.confirm.DepositItem
import com.ixrotix.business.data.raw.OrderDetailCouponEntity
import com.ixrotix.business.data.raw.OrderDetailDepositEntity
import java.io.Serializable
import java.math.BigDecimal

internal data class OrderConfirmTotal(
    val count: Int? = null,
    val amount: BigDecimal? = null,
    val realAmount: BigDecimal? = null,
    val confirmCourseCoupons: List<CouponItem>? = null,
    val confirmActivityCoupons: List<CouponItem>? = null,
    val confirmDeposits: List<DepositItem>? = null,
    val discountAmount: BigDecimal? = null,
    val detailCoupons: List<OrderDetailCouponEntity>? = null,
    val detailDeposits: List<OrderDetailDepositEntity>? = null
) : Serializable {
    companion object {
        /**
         * A fixed id, so Java serialization checks this value instead of one computed from the
         * class shape.
         */
        const val serialVersionUID: Long = -9116L
    }
}
