/*
 * Renders a deposit coupon in the used style. Every bind applies the grey colours, used background
 * and muted label whatever the status, then fills the amount and validity text the same way
 * DepositItem does. Only status 4 leaves the coupon clickable, with the entity in its tag for the
 * shared listener.
 */
package app.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R
import app.device.formatDateOnly
import app.device.parseDateTimeToLong
import app.list.BaseContentProvider
import app.ui.util.formatString
import app.ui.util.getString2
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.data.raw.MyDepositEntity
import com.ixrotix.business.formatPrice
import com.ixrotix.business.formatRating
import com.ixrotix.business.widget.coupon.CouponContainer

class DepositUsedItem(coupon: MyDepositEntity, private val clickListener: View.OnClickListener) : BaseContentProvider(coupon) {

    private val VIEW_TYPE = 1

    /**
     * Same layout, inflated halves and view type as DepositItem, so both items produce
     * interchangeable holders.
     */
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.m_deposit, parent, false)
        val viewHolder = BaseRecyclerViewHolder(view)
        val couponView = viewHolder.getView(R.id.cc_coupon) as CouponContainer
        couponView.inflateLeft(R.layout.hly_deposit_left)
        couponView.inflateRight(R.layout.hly_deposit_right)
        return viewHolder
    }

    override fun getViewType(): Int = VIEW_TYPE

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? MyDepositEntity)?.let { data ->
            val couponView = viewHolder.getView(R.id.cc_coupon) as CouponContainer
            couponView.setBackgroundResource(R.drawable.ic_deposit_used)
            val amountPre = viewHolder.getView(R.id.tv_deposit_amount_pre) as TextView
            val amount = viewHolder.getView(R.id.tv_deposit_amount) as TextView
            val amountHint = viewHolder.getView(R.id.tv_deposit_amount_hint) as TextView
            val label = viewHolder.getView(R.id.tv_deposit_label) as TextView
            val name = viewHolder.getView(R.id.tv_name) as TextView
            // Grey shared by the amount, hint, prefix and name text; the literal is a Long and
            // needs toInt for setTextColor.
            val color = 0XFF9A9A9A.toInt()
            amount.setTextColor(color)
            amountHint.setTextColor(color)
            label.setBackgroundResource(R.drawable.hly_coupon_label_no_use_bg)
            val picView = viewHolder.getView(R.id.iv_pic) as ImageView
            picView.setImageResource(R.mipmap.ic_deposit_no_normal)
            val leftView = viewHolder.getView<View>(R.id.v_left)
            leftView.setBackgroundResource(R.drawable.left_corner_8_color_e3e5eb)
            amountPre.setTextColor(color)
            name.setTextColor(color)
            label.text = getString2(R.string.course_deposit)
            name.text = data.name
            // discount_type 1 hides the prefix and hint and shows the formatRating text. Any other
            // value shows both views, with price and discount_amount each passed through
            // formatPrice into the hint template.
            if (data.discount_type == 1) {
                amountPre.visibility = View.GONE
                amountHint.visibility = View.GONE
                amount.text = formatString(R.string.x_discount, formatRating(data.discount))
            } else {
                amountPre.visibility = View.VISIBLE
                amountHint.visibility = View.VISIBLE
                amountHint.text = formatString(R.string.my_deposit_price, data.price.formatPrice(), data.discount_amount.formatPrice())
                amount.text = data.discount_amount.formatPrice()
            }
            val time = viewHolder.getView(R.id.tv_time) as TextView
            // Each date is parsed, formatted with formatDateOnly and has every '-' replaced by
            // '.'.
            time.text = formatString(R.string.my_deposit_time, formatDateOnly(data.expire_start_time?.parseDateTimeToLong()).replace("-", "."), formatDateOnly(data.expire_end_time?.parseDateTimeToLong()).replace("-", "."))
            // Click state is set on every bind, including clearing it, because the holder may
            // previously have bound a clickable coupon.
            if (data.status == 4) {
                couponView.tag = data
                couponView.setOnClickListener(clickListener)
            } else {
                couponView.tag = null
                couponView.setOnClickListener(null)
            }
        }
    }
}
