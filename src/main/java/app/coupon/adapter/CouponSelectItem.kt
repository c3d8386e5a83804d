/*
 * Builds one selectable coupon card in a list. createViewHolder fills the CouponContainer's left
 * and right halves once per holder. bindViewHolder then styles the card by status, decides whether
 * it is clickable, sets the label from type and the amount from discount_type, and writes the
 * validity range with hyphens in the dates shown as dots. A clickable card carries its
 * MyCouponEntity as the container's tag, so the shared listener can tell which coupon was tapped.
 */
package app.coupon.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.device.SpanUtils
import app.device.formatDateOnly
import app.device.parseDateTimeToLong
import app.list.BaseContentProvider
import app.ui.util.bigDecimalOrZero
import app.ui.util.formatString
import app.ui.util.getColor
import com.selvabex.hly.order.setTwoLineEllipsis
import com.selvabex.huileya.R
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.data.raw.MyCouponEntity
import com.ixrotix.business.formatPrice
import com.ixrotix.business.formatRating
import com.ixrotix.business.widget.coupon.CouponContainer
import java.math.BigDecimal

class CouponSelectItem(coupon: MyCouponEntity, private val clickListener: View.OnClickListener) : BaseContentProvider(coupon) {

    /**
     * Type 1 sets these cards apart from CouponCourseItem and CouponHintItem, which report 0.
     */
    private val viewType = 1

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.c_select_coupon, parent, false)
        ).apply {
            // The two halves are inflated here, once per holder, so each bind only looks up their
            // views by id.
            getView<CouponContainer>(R.id.cc_coupon).apply {
                inflateLeft(R.layout.coupon_left)
                inflateRight(R.layout.coupon_right)
            }
        }
    }

    override fun getItemViewType(): Int {
        return viewType
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? MyCouponEntity)?.apply {
            with(viewHolder) {
                val couponContainer = getView<CouponContainer>(R.id.cc_coupon)
                val ivCorner = getView<ImageView>(R.id.iv_corner)
                val tvCouponAmount = getView<TextView>(R.id.tv_coupon_amount)
                val tvCouponAmountHint = getView<TextView>(R.id.tv_coupon_amount_hint)
                val tvCouponLabel = getView<TextView>(R.id.tv_coupon_label)
                val tvName = getView<TextView>(R.id.tv_name).apply {
                    setTwoLineEllipsis()
                }
                // The course list, the cannot-use hint and the corner image are hidden on every
                // bind. None of them is shown again in this class.
                getView<TextView>(R.id.tv_adapter_courses).visibility = View.GONE
                val tvUseTime = getView<TextView>(R.id.tv_use_time)
                val tvCanNotHint = getView<TextView>(R.id.tv_can_not_use_hint)
                tvCanNotHint.visibility = View.GONE

                ivCorner.visibility = View.GONE

                // Status 1 gets the active purple styling, and any other status gets the grey
                // no-use background and grey text.
                when {

                    status == 1 -> {
                        couponContainer.setBackgroundResource(R.drawable.ic_list_coupon)
                        tvCouponAmount.setTextColor(getColor(R.color.color_8A61FF))
                        tvCouponAmountHint.setTextColor(0xFFBFA8FF.toInt())
                        tvCouponLabel.setBackgroundResource(R.drawable.hly_coupon_label_bg)
                        tvName.setTextColor(0xFF333333.toInt())

                        couponContainer.tag = this@apply
                        couponContainer.setOnClickListener(clickListener)
                    }

                    else -> {
                        couponContainer.setBackgroundResource(R.drawable.ic_list_coupon_no_use)
                        0xFF9A9A9A.toInt().apply {
                            tvCouponAmount.setTextColor(this)
                            tvCouponAmountHint.setTextColor(this)
                            tvCouponLabel.setBackgroundResource(R.drawable.hly_coupon_label_no_use_bg)
                            tvName.setTextColor(this)
                        }

                    }

                }


                //添加点击事件
                if(status == 1 || status == 4){
                    // Status 1 and 4 are clickable, so a status-4 card still sends taps even
                    // though it is drawn grey. Any other status clears both tag and listener, so a
                    // recycled holder does not keep the previous coupon's click.
                    couponContainer.tag = this@apply
                    couponContainer.setOnClickListener(clickListener)

                }else{
                    couponContainer.tag = null
                    couponContainer.setOnClickListener(null)
                }

                // Type 1 is labelled as a course coupon, and every other type as an activity
                // coupon.
                tvCouponLabel.text = when (type) {
                    1 -> "课程券"
                    else -> "活动券"
                }


                //折扣 满减
                //1="折扣券"
                //2="满减券"
                when (discount_type) {

                    // Discount type 1 shows the formatted rating and hides the threshold hint.
                    1 -> {
                        tvCouponAmount.text = formatString(R.string.x_discount, formatRating(discount))
                        tvCouponAmountHint.visibility = View.GONE
                    }

                    // Discount type 2 shows the amount off and a threshold hint. For any other
                    // discount_type, neither branch sets the amount or the hint.
                    2 -> {

                        val builder = SpannableStringBuilder(formatString(R.string.x_dollar, formatPrice(discount_amount)))
                        // The first character is scaled to 12/22 of the text size, so on 22 sp
                        // text it draws at 12 sp.
                        SpanUtils.setRelativeSizeSpan(
                            0,
                            1, 12F / 22, builder
                        )
                        tvCouponAmount.text = builder
                        tvCouponAmountHint.visibility = View.VISIBLE
                        // compareTo ignores BigDecimal scale, so a threshold of 0.00 also counts
                        // as zero and shows the no-threshold text. Any non-zero threshold shows
                        // the spend-X-get-Y-off text.
                        tvCouponAmountHint.text = if (bigDecimalOrZero(greater_than_amount).compareTo(BigDecimal.ZERO) == 0) {
                            "无门槛使用"
                        } else {
                            formatString(R.string.fill_x_minus_x, formatPrice(greater_than_amount), formatPrice(discount_amount))
                        }
                    }
                }


                tvName.text = name

                //优惠券有效期说明
                tvUseTime.text = formatString(
                    R.string.use_time_limit_x,
                    formatString(
                        R.string.x_to_x,
                        formatDateOnly(expire_start_time?.parseDateTimeToLong()).replace("-", "."),
                        formatDateOnly(expire_end_time?.parseDateTimeToLong()).replace("-", ".")
                    )
                )

            }

        }
    }

}
