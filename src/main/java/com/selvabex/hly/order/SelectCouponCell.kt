/*
 * Shows one coupon as a card in a coupon picker and makes it clickable only when it can be used.
 * createViewHolder inflates the shared c_select_coupon layout and fills its CouponContainer with
 * the coupon left and right parts once per holder. bindViewHolder styles the card by selectState:
 * 1 means usable, and anything else, null included, means greyed out with the coupon's reason. A
 * usable card carries a DetailTag pointing back at this cell and gets the shared item listener,
 * and its corner icon mirrors the item's selected flag. The rest of the bind fills the label,
 * amount, applicable courses and validity period from data.coupon.
 */
package com.selvabex.hly.order

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R.color as ColorRes
import app.drawable.DrawableIds
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.order.confirm.CouponItem
import app.order.confirm.DetailTag
import app.device.SpanUtils
import app.device.TimeUtils
import app.list.BaseContentProvider
import app.ui.util.bigDecimalOrZero
import app.ui.util.getColor
import app.ui.util.formatString
import app.ui.util.getString2
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.formatPrice
import com.ixrotix.business.formatRating
import com.ixrotix.business.widget.coupon.CouponContainer
import java.math.BigDecimal

/**
 * 选择优惠券
 */
internal class SelectCouponCell(coupon: CouponItem, val selectState : Int?, val itemClickListener: View.OnClickListener) : BaseContentProvider(coupon) {
    /**
     * Defaults to 0 and is returned by itemType; because it is a mutable field, the owner can
     * change it before the cell is used.
     */
    @JvmField
    var viewType = 0
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val holder = BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.c_select_coupon, parent, false)
        )
        (holder.getView(IdRes.cc_coupon) as CouponContainer).apply {
            // Done once when the holder is created, so binds only look views up and never inflate.
            inflateLeft(LayoutRes.coupon_left)
            inflateRight(LayoutRes.coupon_right)
        }
        return holder
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // Binding stops when the data is not a CouponItem.
        val data = data as? CouponItem ?: return
        val cc_coupon = viewHolder.getView(IdRes.cc_coupon) as CouponContainer
        val iv_corner = viewHolder.getView(IdRes.iv_corner) as ImageView
        val tv_coupon_amount = viewHolder.getView(IdRes.tv_coupon_amount) as TextView
        val tv_coupon_amount_hint = viewHolder.getView(IdRes.tv_coupon_amount_hint) as TextView
        val tv_coupon_label = viewHolder.getView(IdRes.tv_coupon_label) as TextView
        val tv_name = viewHolder.getView(IdRes.tv_name) as TextView
        val tv_adapter_courses = viewHolder.getView(IdRes.tv_adapter_courses) as TextView
        val tv_use_time = viewHolder.getView(IdRes.tv_use_time) as TextView
        val tv_can_not_use_hint = viewHolder.getView(IdRes.tv_can_not_use_hint) as TextView
        val coupon = data.coupon
        // Any value other than 1, including null, renders the card as unusable.
        if (selectState == null || selectState != 1) {
            cc_coupon.setBackgroundResource(DrawableIds.ic_coupon_no_use)
            iv_corner.visibility = View.GONE
            val color_9A9A9A = 0xFF9A9A9A.toInt()
            tv_coupon_amount.setTextColor(color_9A9A9A)
            tv_coupon_amount_hint.setTextColor(color_9A9A9A)
            tv_coupon_label.setBackgroundResource(DrawableIds.hly_coupon_label_no_use_bg)
            tv_name.setTextColor(color_9A9A9A)
            tv_can_not_use_hint.visibility = View.VISIBLE
            // A missing reason is formatted as an empty string through star_x.
            tv_can_not_use_hint.setText(formatString(StringIds.star_x, coupon.reason?:""))
            // Tag and listener are cleared because holders are reused; otherwise a card once bound
            // as usable would keep reacting to taps.
            cc_coupon.tag = null
            cc_coupon.setOnClickListener(null)
        } else {
            cc_coupon.setBackgroundResource(DrawableIds.ic_coupon)
            iv_corner.visibility = View.VISIBLE
            tv_coupon_amount.setTextColor(getColor(ColorRes.color_8A61FF))
            tv_coupon_amount_hint.setTextColor(0xFFBFA8FF.toInt())
            tv_coupon_label.setBackgroundResource(DrawableIds.hly_coupon_label_bg)
            tv_name.setTextColor(0xFF333333.toInt())
            tv_can_not_use_hint.visibility = View.GONE
            // Checked or unchecked follows data.selected; the icon is only visible on usable
            // cards.
            iv_corner.setImageResource(if (data.selected) DrawableResources.ic_hly_coupon_check else  DrawableResources.ic_hly_coupon_uncheck)
            // The shared listener reads this tag to learn which cell was tapped: kind 1, with data
            // set to this cell.
            cc_coupon.tag = DetailTag(1, data = this)
            cc_coupon.setOnClickListener(itemClickListener)
        }
        tv_coupon_label.setText(
            when(coupon.type) {
                1 -> "课程券"
                else -> "活动券"
            }
        )

        // Only discount types 1 and 2 set the amount text; other types leave the amount views as
        // they were.
        when (coupon.discount_type) {
            1 -> {
                // Type 1 is a rate discount: formatRating output goes into the x_discount template
                // and the hint is hidden.
                tv_coupon_amount.setText(formatString(StringIds.x_discount, formatRating(coupon.discount)))
                tv_coupon_amount_hint.visibility = View.GONE
            }

            2 -> {
                val text = formatPrice(coupon.amount)
                val spannableStringBuilder = SpannableStringBuilder(formatString(StringIds.x_dollar, text))
                // Shrinks the span from index 0 to 1 of the formatted amount, its first character,
                // to 0.54545456 of the text size.
                SpanUtils.setRelativeSizeSpan(
                    0,
                    1,
                    0.54545456f,
                    spannableStringBuilder
                )
                tv_coupon_amount.setText(spannableStringBuilder)
                tv_coupon_amount_hint.visibility = View.VISIBLE
                // compareTo is used so that zero at any scale, such as 0.00, counts as no
                // threshold, as does a missing threshold via bigDecimalOrZero; that case shows
                // 无门槛使用, otherwise fill_x_minus_x gets the threshold and the amount, for example
                // 100 and 20.
                tv_coupon_amount_hint.setText(if (bigDecimalOrZero(coupon.greater_than_amount).compareTo(BigDecimal.ZERO) == 0) {
                    "无门槛使用"
                } else {
                    formatString(
                        StringIds.fill_x_minus_x,
                        formatPrice(coupon.greater_than_amount),
                        formatPrice(coupon.amount)
                    )
                })
            }
        }
        tv_name.text = coupon.name
        val courses = coupon.courses
        // Null or empty course lists hide the line; otherwise each name is wrapped in 《》 and
        // joined with the default ", " separator, so A and B give 《A》, 《B》.
        if (courses.isNullOrEmpty()) {
            tv_adapter_courses.visibility = View.GONE
        } else {
            tv_adapter_courses.visibility = View.VISIBLE
            tv_adapter_courses.text = formatString(
                StringIds.adapt_x,
                courses.joinToString(transform = { "《$it》" }))
        }
        // Each bound is parsed to milliseconds only when present, then formatted as a date with
        // its dashes turned into dots.
        val startTime =
            TimeUtils.formatDateOnly(coupon.expire_start_time?.let { TimeUtils.parseDateTimeToLong(it) }).replace("-", ".")
        val endTime =
            TimeUtils.formatDateOnly(coupon.expire_end_time?.let { TimeUtils.parseDateTimeToLong(it) }).replace("-", ".")

        tv_use_time.text = formatString(
            StringIds.use_time_limit_x,
            formatString(StringIds.x_to_x, startTime, endTime)
        )
    }

    /**
     * Reports the mutable viewType field.
     */
    override fun itemType(): Int = viewType

}
