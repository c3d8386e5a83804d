/*
 * Pairs a coupon entity with a selected flag that can change later.
 */
package app.order.confirm

import com.ixrotix.business.data.raw.CouponEntity

internal class CouponItem(val coupon: CouponEntity, var selected: Boolean)
