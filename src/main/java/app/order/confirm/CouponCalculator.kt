/*
 * Works out how much a set of coupons takes off an order and what is left to pay. reset loads the
 * order's realAmount and clears earlier coupons, so it must run before addCoupon. addCoupon queues
 * rule and view pairs. applyCoupons sorts those pairs, deducts each coupon in turn from a running
 * remainder and pushes each result into its view. The fields keep this running state between
 * calls, and getPayAmount reads it afterwards, floored at zero.
 */
package app.order.confirm

import app.ui.util.bigDecimalOrZero
import app.ui.util.intOrZero
import com.selvabex.hly.order.OrderConfirmTotal
import com.ixrotix.business.roundToTwoDecimals
import com.ixrotix.business.widget.coupon.OrderCouponView
import java.math.BigDecimal

/**
 * 优惠券计算器
 */
internal class CouponCalculator {
    // 总优惠券抵扣金额
    private var totalCouponAmount: BigDecimal = BigDecimal.ZERO

    // 剩余可抵扣金额
    private var remainAmount: BigDecimal = BigDecimal.ZERO

    // 订单总金额
    private var realAmount: BigDecimal = BigDecimal.ZERO

    // 优惠券规则和对应的View
    private val couponPairs = mutableListOf<Pair<CouponRule, OrderCouponView>>()

    // 是否已经计算过
    @Volatile
    var isCalculated: Boolean = false
        private set

    /**
     * 优惠券规则
     */
    class CouponRule(
        val sortOrder: Int? = null,
        val type: Int? = null,
        val discountPercent: Int? = null,
        val maxAmount: BigDecimal? = null,
        val couponId: String? = null,
    )

    /**
     * 添加优惠券
     */
    fun addCoupon(type: CouponRule, view: OrderCouponView) {
        /**
         * Pairs are not deduplicated, so adding the same rule twice deducts twice.
         */
        couponPairs.add(type to view)
    }

    /**
     * 重置计算器状态
     * @param total 订单金额信息
     */
    fun reset(total: OrderConfirmTotal) {
        totalCouponAmount = BigDecimal.ZERO
        // remainAmount starts at the full order amount and shrinks as each coupon is applied, so
        // later coupons see a smaller base.
        remainAmount = total.realAmount.bigDecimalOrZero()
        realAmount = total.realAmount.bigDecimalOrZero()
        // Because the list is cleared here, coupons have to be added again after every reset.
        couponPairs.clear()
        isCalculated = false
    }

    /**
     * 执行优惠券抵扣计算
     * 按优惠券优先级排序后依次计算
     */
    fun applyCoupons() {
        // 按优惠券优先级排序(固定金额 > 折扣,金额大的 > 金额小的)
        if (couponPairs.size > 1) couponPairs.sortWith { o1, o2 -> priority(o1.first).compareTo(priority(o2.first)) }

        couponPairs.forEach {
            val couponAmount = calculateDiscount(
                it.first.type,
                remainAmount,
                it.first.discountPercent,
                it.first.maxAmount
            )
            // Example with realAmount 100, a fixed coupon with maxAmount 20 and a 90 percent
            // discount coupon: the fixed one sorts first and takes 20, leaving 80. The discount
            // then takes 80 minus 72, which is 8. That ends with totalCouponAmount 28 and
            // remainAmount 72.
            totalCouponAmount = totalCouponAmount.add(couponAmount)
            remainAmount = remainAmount.subtract(couponAmount)
            // 更新每个优惠券View的显示
            it.second.setCoupon(it.first.couponId.orEmpty(), couponAmount)
        }
        isCalculated = true
    }

    /**
     * 计算单个优惠券的抵扣金额
     */
    private fun calculateDiscount(
        type: Int?,
        remainAmount: BigDecimal,
        discountPercent: Int?,
        maxAmount: BigDecimal?
    ): BigDecimal {
        // Once the remainder is zero or negative, every later coupon deducts zero.
        if (remainAmount > BigDecimal.ZERO) {
            // Type 1 deducts the part of the remainder above discountPercent percent: a remainder
            // of 200 at 80 gives 200 minus 160, so 40, and a null percent counts as 100 and
            // deducts nothing. Any other type deducts maxAmount capped at the remainder, so 30
            // left with maxAmount 50 gives 30.
            return when (type) {
                1 -> {
                    // 折扣券
                    val discountAmount = remainAmount.multiply(BigDecimal((discountPercent ?: 100) / 100.0))
                    remainAmount.subtract(discountAmount).roundToTwoDecimals()
                }

                else -> {
                    // 固定金额券(默认)
                    val maxCouponAmount = maxAmount.bigDecimalOrZero()
                    (if (remainAmount >= maxCouponAmount) maxCouponAmount else remainAmount).roundToTwoDecimals()
                }
            }
        }
        return BigDecimal.ZERO
    }

    /**
     * 优惠券优先级
     * 固定金额券 > 折扣券,金额大的 > 金额小的
     */
    private fun priority(item: CouponRule): Int {
        val type = item.type.intOrZero()
        val sort = item.sortOrder.intOrZero()
        // Type 1 scores (100 minus discountPercent) times 10, so 80 gives 200. Other types score
        // the whole part of maxAmount times 10 plus 1100, so 20 gives 1300. With equal sortOrder,
        // the 1100 offset ranks a fixed coupon with a nonnegative amount above any discount of 0
        // to 100 percent.
        val priority = when (type) {
            1 -> (100 - item.discountPercent.intOrZero()) * 10
            else -> (item.maxAmount.bigDecimalOrZero().toInt()) * 10 + 1100
        }
        // The score is negated because the list sorts ascending, which puts the highest score
        // first. The sort is stable, so equal scores keep their insertion order.
        return -(priority + sort)
    }

    /**
     * 获取最终应付金额(订单金额 - 优惠券抵扣)
     */
    fun getPayAmount(): BigDecimal {
        // Returns zero rather than a negative amount when the deductions reach the order amount.
        return if (realAmount > totalCouponAmount) {
            realAmount.subtract(totalCouponAmount)
        } else {
            BigDecimal.ZERO
        }
    }
}
