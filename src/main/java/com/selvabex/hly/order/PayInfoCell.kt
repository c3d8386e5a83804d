/*
 * Binds the payment summary row of an order confirmation list from an OrderConfirmTotal and
 * reports the amount to pay. In modes 1 and 3 it resets the shared CouponCalculator and lets
 * CouponHandler bind the deposit and coupon sections. Each deposit or coupon handed back becomes a
 * CouponRule, and the rules are then applied to get the pay amount, which is shown and reported.
 * Any other mode only lists the discount details through CouponHandler and shows the order's
 * realAmount. Both paths hide the total-coupon views and show the order amount.
 */
package com.selvabex.hly.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import app.order.confirm.CouponCalculator
import app.list.BaseContentProvider
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.formatPrice
import java.math.BigDecimal

/**
 * 支付信息
 * @param mode 展示模式，为 1 或 3 时按所选优惠计算金额，其余直接展示优惠明细
 */
internal class PayInfoCell(total: OrderConfirmTotal, val clickListener: View.OnClickListener, val mode : Int = 1) : BaseContentProvider(total) {
    /**
     * Called with the computed pay amount at the end of each bind in modes 1 and 3; while it is
     * null the amount is only displayed.
     */
    var amountCallback: ((BigDecimal) -> Unit)? = null

    fun setOnAmountChangedListener(callback: (BigDecimal) -> Unit) {
        amountCallback = callback
    }

    /**
     * Returns the constant viewType field, 2, so every PayInfoCell shares one view type.
     */
    override fun itemType(): Int  = viewType
    @JvmField
    val viewType: Int = 2
    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutRes.c_hly_order_confirm_pay_info, parent, false
            )
        )
    }

    /**
     * One calculator per cell, reused across binds; bindViewHolder resets it with the current
     * total before any rule is added.
     */
    val selection = CouponCalculator()

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // Binding stops without touching the views when the data is not an OrderConfirmTotal.
        val data = data as? OrderConfirmTotal ?: return
        val tvCourseCoupon = viewHolder.getView(IdRes.tv_course_coupon) as TextView
        val llCourseCoupon = viewHolder.getView(IdRes.ll_course_coupon) as LinearLayout
        val tvActivityCoupon = viewHolder.getView(IdRes.tv_activity_coupon) as TextView
        val llActivityCoupon = viewHolder.getView(IdRes.ll_activity_coupon) as LinearLayout
        val tvCourseDeposit = viewHolder.getView(IdRes.tv_course_deposit) as TextView
        val llCourseDeposit = viewHolder.getView(IdRes.ll_course_deposit) as LinearLayout
        if (mode == 1  || mode == 3) {
            // Mode 3 is passed to CouponHandler as the auto-selection flag; mode 1 passes false.
            val isAutoSelection = mode == 3
            //优惠券
            selection.reset(data)
            // The lambda turns each deposit it receives into a rule of kind 2 carrying the
            // deposit's discount type, discount, discount amount and name, added together with the
            // view it came with.
            CouponHandler.bindDepositSection(
                tvCourseDeposit.context,
                isAutoSelection,
                tvCourseDeposit,
                llCourseDeposit,
                data,
                this,
                clickListener
            ) { deposit, view ->
                selection.addCoupon(
                    CouponCalculator.CouponRule(
                        2,
                        deposit.discount_type,
                        deposit.discount,
                        deposit.discount_amount,
                        deposit.name
                    ),
                    view
                )
            }
            // Coupons are handled the same way but become rules of kind 1; both the course and
            // activity coupon views are handed over.
            CouponHandler.bindCouponSection(
                tvCourseCoupon.context,
                isAutoSelection,
                tvCourseCoupon,
                llCourseCoupon,
                tvActivityCoupon,
                llActivityCoupon,
                data,
                this,
                clickListener
            ) { coupon, view ->
                selection.addCoupon(
                    CouponCalculator.CouponRule(
                        1,
                        coupon.discount_type,
                        coupon.discount,
                        coupon.discount_amount,
                        coupon.name
                    ),
                    view
                )
            }
            // Must run after both sections have added their rules and before getPayAmount reads
            // the result.
            selection.applyCoupons()
            (viewHolder.getView(IdRes.tv_total_coupon_amount) as TextView).visibility = View.GONE
            (viewHolder.getView(IdRes.tv_total_coupon) as TextView).visibility = View.GONE
            val payAmount = selection.getPayAmount()
            (viewHolder.getView(IdRes.tv_summation_amount) as TextView).setText(formatPrice(payAmount))
            if (amountCallback != null) {
                amountCallback!!.invoke(payAmount)
            }
        } else {
            // Detail mode: the handlers only display deposits and coupons, and no calculator is
            // involved.
            CouponHandler.bindDetailDeposits(tvCourseDeposit, llCourseDeposit, data, clickListener)
            CouponHandler.bindDetailCoupons(
                tvCourseCoupon,
                llCourseCoupon,
                tvActivityCoupon,
                llActivityCoupon,
                data,
                clickListener
            )
            (viewHolder.getView(IdRes.tv_total_coupon_amount) as TextView).visibility = View.GONE
            (viewHolder.getView(IdRes.tv_total_coupon) as TextView).visibility = View.GONE
            // When realAmount is null, this branch does not set the summation text.
            data.realAmount?.let {
                (viewHolder.getView(IdRes.tv_summation_amount) as TextView).setText(formatPrice(it))
            }
        }
        (viewHolder.getView(IdRes.tv_total_amount) as TextView).setText(formatPrice(data.amount))
        (viewHolder.getView(IdRes.tv_summation_amount) as TextView).setTextColor(0xFF333333.toInt())

    }
}
