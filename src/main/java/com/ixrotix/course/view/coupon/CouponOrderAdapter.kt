/*
 * Shows coupon entities in a RecyclerView, one inflated item_coupon_order row per entity, in the
 * order they were added. Entities come in through addCoupon, which appends them and refreshes the
 * whole list. onBindViewHolder then maps each entity's type, discount, name and validity codes
 * onto the views that CouponViewHolder exposes. Every row shares the one click listener and
 * carries its entity as the view tag, so the listener can tell which coupon was tapped.
 */
package com.ixrotix.course.view.coupon

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.SpanUtils
import app.device.formatDateOnly
import app.device.parseDateTimeToLong
import app.ui.util.bigDecimalOrZero
import app.ui.util.formatString
import app.ui.util.intOrZero
import com.selvabex.huileya.R
import com.ixrotix.business.data.raw.CouponEntity
import com.ixrotix.business.formatPrice
import com.ixrotix.business.formatRating
import java.math.BigDecimal

class CouponOrderAdapter(
    val clickListener: View.OnClickListener
) : RecyclerView.Adapter<CouponViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; code that changes it directly instead of
     * through addCoupon has to notify the adapter itself.
     */
    val entities = mutableListOf<CouponEntity>()

    fun addCoupon(couponEntity: CouponEntity) {
        entities.add(couponEntity)
        // Rebinds every row, not just the appended one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {

        val couponEntity = entities[position]

        //优惠券类型：1-课程券，其他-活动券
        holder.getLabelView().text = when (couponEntity.type) {
            1 -> {
                "课程券"
            }
            else -> {
                "活动券"
            }
        }

        //优惠券类型：1-折扣券，2-抵用券
        when (couponEntity.discount_type) {
            1 -> {
                // Discount coupons show only the formatted rate, so the threshold hint is hidden;
                // it is made visible again when a recycled row binds an amount coupon.
                holder.getAmountView().text =
                    formatString(R.string.x_discount, formatRating(couponEntity.discount))
                holder.getAmountHintView().visibility = View.GONE
            }
            2 -> {
                val amountView = holder.getAmountView()
                val s = formatString(R.string.x_dollar, couponEntity.discount_amount.formatPrice())
                val spannableStringBuilder = SpannableStringBuilder(s)
                // Scales the span over character 0 (the end index 1 is exclusive) to 0.54545456 of
                // the normal text size, leaving the rest of the amount at full size.
                SpanUtils.setRelativeSizeSpan(
                    0,
                    1,
                    0.54545456f,
                    spannableStringBuilder
                )
                amountView.text = spannableStringBuilder
                holder.getAmountHintView().visibility = View.VISIBLE
                // compareTo is used so that 0 and 0.00 both count as zero; a missing or zero
                // threshold shows the no-threshold text, and otherwise both the threshold and the
                // discount amount fill fill_x_minus_x.
                holder.getAmountHintView().text =
                    if (couponEntity.greater_than_amount.bigDecimalOrZero().compareTo(BigDecimal.ZERO) == 0) {
                        "无门槛使用"
                    } else {
                        formatString(
                            R.string.fill_x_minus_x,
                            couponEntity.greater_than_amount.formatPrice(),
                            couponEntity.discount_amount.formatPrice()
                        )
                    }
            }
        }

        holder.getNameView().text = couponEntity.name

        //使用期限类型：1-时间段，2-领取后
        when (couponEntity.use_expire_type) {
            1 -> {
                // Fixed window: both ends are parsed and formatted as dates, and dashes are
                // replaced by dots before they go into the x_to_x range.
                holder.getUseTimeView().text = formatString(
                    R.string.use_time_limit_x, formatString(
                        R.string.x_to_x,
                        (couponEntity.use_start_time?.parseDateTimeToLong())
                            .formatDateOnly().replace("-", "."),
                        (couponEntity.use_end_time?.parseDateTimeToLong())
                            .formatDateOnly().replace("-", ".")
                    )
                )
            }
            2 -> {

                // Window relative to claiming: shows the day count, and a missing count is shown
                // as 0.
                holder.getUseTimeView().text = formatString(
                    R.string.use_time_limit_x,
                    formatString(R.string.to_x_day, couponEntity.expire_day.intOrZero().toString())
                )
            }
        }

        // Setting the tag lets the shared click handler read this row's entity from the clicked
        // view's tag.
        holder.itemView.tag = couponEntity
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return CouponViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_coupon_order,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return entities.size
    }
}
