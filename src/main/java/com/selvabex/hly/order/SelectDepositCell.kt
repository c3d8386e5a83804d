/*
 * Shows one deposit as a card in a deposit picker, using the same usable-or-greyed scheme as the
 * coupon card but with deposit artwork. createViewHolder reuses the c_select_coupon layout and
 * fills its CouponContainer with the deposit left and right parts. bindViewHolder styles the card
 * by selectState, where 1 means usable, and also recolours the left strip and swaps the picture. A
 * usable card is tagged with an AmountTag pointing back at this cell and wired to the shared
 * listener. For fixed-amount deposits the shown amount is the discount amount minus the price, and
 * use_scope 1 marks a deposit valid for all courses.
 */
package com.selvabex.hly.order

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R.color as ColorRes
import app.drawable.DrawableIds
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.order.confirm.AmountTag
import app.order.confirm.DepositItem
import app.device.SpanUtils
import app.device.TimeUtils
import app.list.BaseContentProvider
import app.ui.util.bigDecimalOrZero
import app.ui.util.getColor
import app.ui.util.getString
import app.ui.util.formatString
import app.ui.util.getString2
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.formatPrice
import com.ixrotix.business.formatRating
import com.ixrotix.business.widget.coupon.CouponContainer

/**
 * 选择定金
 */
internal class SelectDepositCell(deposit: DepositItem, val selectState : Int?, val itemClickListener: View.OnClickListener) : BaseContentProvider(deposit) {
    /**
     * Starts at 0 and backs itemType; the owner may overwrite it.
     */
    @JvmField
    var viewType = 0
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val holder = BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.c_select_coupon, parent, false)
        )
        (holder.getView(IdRes.cc_coupon) as CouponContainer).apply {
            // The deposit-specific halves go into the same container type the coupon card uses,
            // once per holder.
            inflateLeft(LayoutRes.deposit_left)
            inflateRight(LayoutRes.deposit_right)
        }
        return holder
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // Binding stops when the data is not a DepositItem.
        val data = data as? DepositItem ?: return
        val cc_coupon = viewHolder.getView(IdRes.cc_coupon) as CouponContainer
        val iv_corner = viewHolder.getView(IdRes.iv_corner) as ImageView
        val tv_coupon_amount = viewHolder.getView(IdRes.tv_coupon_amount) as TextView
        val tv_coupon_amount_hint = viewHolder.getView(IdRes.tv_coupon_amount_hint) as TextView
        val tv_coupon_label = viewHolder.getView(IdRes.tv_coupon_label) as TextView
        val tv_name = viewHolder.getView(IdRes.tv_name) as TextView
        val tv_adapter_courses = viewHolder.getView(IdRes.tv_adapter_courses) as TextView
        val tv_use_time = viewHolder.getView(IdRes.tv_use_time) as TextView
        val tv_can_not_use_hint = viewHolder.getView(IdRes.tv_can_not_use_hint) as TextView
        val deposit = data.deposit
        // Null or any state other than 1 gives the greyed look and the reason text, with no click
        // handling.
        if (selectState == null || selectState != 1) {
            cc_coupon.setBackgroundResource(DrawableIds.ic_deposit_no_choose)
            iv_corner.visibility = View.GONE
            val color_9A9A9A = 0xFF9A9A9A.toInt()
            tv_coupon_amount.setTextColor(color_9A9A9A)
            tv_coupon_amount_hint.setTextColor(color_9A9A9A)
            tv_coupon_label.setBackgroundResource(DrawableIds.hly_coupon_label_no_use_bg)
            tv_name.setTextColor(color_9A9A9A)
            tv_can_not_use_hint.visibility = View.VISIBLE
            tv_can_not_use_hint.setText(formatString(StringIds.star_x, deposit.reason?:""))
            // Both branches set the left strip and the picture, so a reused holder always shows
            // the artwork for its current state.
            viewHolder.getView<View>(IdRes.v_left).setBackgroundResource(DrawableIds.left_corner_8_color_e3e5eb)
            (viewHolder.getView(IdRes.iv_pic) as ImageView).setImageResource(DrawableResources.ic_deposit_no_normal)
            // Cleared so a reused holder that was usable earlier no longer answers taps.
            cc_coupon.tag = null
            cc_coupon.setOnClickListener(null)
        } else {
            cc_coupon.setBackgroundResource(DrawableIds.ic_deposit_choose)
            iv_corner.visibility = View.VISIBLE
            tv_coupon_amount.setTextColor(getColor(ColorRes.color_8A61FF))
            tv_coupon_amount_hint.setTextColor(0xFFBFA8FF.toInt())
            tv_coupon_label.setBackgroundResource(DrawableIds.hly_coupon_label_bg)
            tv_name.setTextColor(0xFF333333.toInt())
            tv_can_not_use_hint.visibility = View.GONE
            // The corner mark reflects data.selected and appears on usable cards only.
            iv_corner.setImageResource(if (data.selected) DrawableResources.ic_hly_coupon_check else  DrawableResources.ic_hly_coupon_uncheck)
            viewHolder.getView<View>(IdRes.v_left).setBackgroundResource(DrawableIds.left_corner_8_color_8a61ff)
            (viewHolder.getView(IdRes.iv_pic) as ImageView).setImageResource(DrawableResources.ic_deposit_normal)
            // The tag is an AmountTag whose amount field holds this cell; the listener reads it to
            // find the tapped deposit.
            cc_coupon.tag = AmountTag(1, amount = this)
            cc_coupon.setOnClickListener(itemClickListener)
        }
        tv_coupon_label.setText(
            when(deposit.type) {
                // Type 1 reads as a course deposit (课程订金), and any other type as an activity
                // deposit (活动订金).
                1 -> "课程订金"
                else -> "活动订金"
            }
        )

        // Discount types other than 1 and 2 leave the amount views unchanged.
        when (deposit.discount_type) {
            1 -> {
                tv_coupon_amount.setText(formatString(StringIds.x_discount, formatRating(deposit.discount)))
                tv_coupon_amount_hint.visibility = View.GONE
            }

            2 -> {
                // Missing values count as zero, so price 100 and discount_amount 300 show 200, and
                // a price above the discount amount shows a negative value.
                val text = formatPrice(bigDecimalOrZero(deposit.discount_amount).subtract(bigDecimalOrZero(deposit.price)))
                val spannableStringBuilder = SpannableStringBuilder(formatString(StringIds.x_dollar, text))
                // The first character of the formatted value, from index 0 to 1, is drawn at
                // 0.54545456 of the text size.
                SpanUtils.setRelativeSizeSpan(
                    0,
                    1,
                    0.54545456f,
                    spannableStringBuilder
                )
                tv_coupon_amount.setText(spannableStringBuilder)
                tv_coupon_amount_hint.visibility = View.VISIBLE
                // The hint gives the price paid and the amount it counts for, in that order,
                // through deposit_x_equal_x.
                tv_coupon_amount_hint.setText(formatString(StringIds.deposit_x_equal_x,
                    formatPrice(deposit.price),
                    formatPrice(deposit.discount_amount)
                ))
            }
        }
        tv_name.text = deposit.name
        // use_scope 1 shows the all-courses text and ignores the course list; every other scope
        // falls back to the listed courses.
        if ( deposit.use_scope == 1) {
            tv_adapter_courses.visibility = View.VISIBLE
            tv_adapter_courses.text = getString(
                StringIds.adapt_all)
        } else {
            val courses = deposit.courses
            // Null or empty hides the line; otherwise names are wrapped in 《》 and comma-joined.
            if (courses.isNullOrEmpty()) {
                tv_adapter_courses.visibility = View.GONE
            } else {
                tv_adapter_courses.visibility = View.VISIBLE
                tv_adapter_courses.text = formatString(
                    StringIds.adapt_x,
                    courses.joinToString(transform = { "《$it》" }))
            }
        }



        // Validity bounds are parsed only when present, formatted as dates and shown with dots in
        // place of dashes.
        val startTime =
            TimeUtils.formatDateOnly(deposit.expire_start_time?.let { TimeUtils.parseDateTimeToLong(it) }).replace("-", ".")
        val endTime =
            TimeUtils.formatDateOnly(deposit.expire_end_time?.let { TimeUtils.parseDateTimeToLong(it) }).replace("-", ".")

        tv_use_time.text = formatString(
            StringIds.use_time_limit_x,
            formatString(StringIds.x_to_x, startTime, endTime)
        )
    }

    /**
     * itemType just reports the mutable viewType field.
     */
    override fun itemType(): Int = viewType

}
