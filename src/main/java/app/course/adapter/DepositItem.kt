/*
 * Renders one deposit coupon for the deposit list, styled by its status. createViewHolder inflates
 * the coupon layout and fills both halves of the CouponContainer. bindViewHolder then sets
 * colours, backgrounds, click handling, amount text and the validity period from the
 * MyDepositEntity. The same layout and view type are used by DepositUsedItem, so every branch sets
 * each styled property explicitly instead of relying on layout defaults.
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
import app.ui.util.getColor
import app.ui.util.getString2
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.data.raw.MyDepositEntity
import com.ixrotix.business.formatPrice
import com.ixrotix.business.formatRating
import com.ixrotix.business.widget.coupon.CouponContainer

class DepositItem(coupon: MyDepositEntity, private val clickListener: View.OnClickListener) : BaseContentProvider(coupon) {

    private val VIEW_TYPE = 1

    /**
     * The left and right coupon halves are inflated here, once per holder, so binding only looks
     * up and updates existing views.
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
            val leftView = viewHolder.getView<View>(R.id.v_left)
            val picView = viewHolder.getView(R.id.iv_pic) as ImageView
            val amountPre = viewHolder.getView(R.id.tv_deposit_amount_pre) as TextView
            val amount = viewHolder.getView(R.id.tv_deposit_amount) as TextView
            val amountHint = viewHolder.getView(R.id.tv_deposit_amount_hint) as TextView
            val label = viewHolder.getView(R.id.tv_deposit_label) as TextView
            val name = viewHolder.getView(R.id.tv_name) as TextView
            // Status 1 gets the coloured style and a click listener, and status 4 gets the grey
            // style but stays clickable. Any other status is grey with tag and listener cleared,
            // so a reused view does not keep the previous coupon's click.
            when (data.status) {
                1 -> {
                    couponView.tag = data
                    couponView.setOnClickListener(clickListener)
                    couponView.setBackgroundResource(R.drawable.ic_deposit)
                    leftView.setBackgroundResource(R.drawable.left_corner_8_color_8a61ff)
                    picView.setImageResource(R.mipmap.ic_deposit_normal)
                    val color = getColor(R.color.color_8A61FF)
                    amount.setTextColor(color)
                    amountHint.setTextColor(color)
                    amountPre.setTextColor(color)
                    name.setTextColor(getColor(R.color.text_color_333))
                    label.setBackgroundResource(R.drawable.hly_coupon_label_bg)
                }
                4 -> {
                    couponView.tag = data
                    couponView.setOnClickListener(clickListener)
                    couponView.setBackgroundResource(R.drawable.ic_deposit_used)
                    leftView.setBackgroundResource(R.drawable.left_corner_8_color_e3e5eb)
                    picView.setImageResource(R.mipmap.ic_deposit_no_normal)
                    // Opaque grey written as an ARGB literal; toInt is needed because the literal
                    // exceeds Int.MAX_VALUE and is typed Long.
                    val color = 0XFF9A9A9A.toInt()
                    amount.setTextColor(color)
                    amountHint.setTextColor(color)
                    amountPre.setTextColor(color)
                    name.setTextColor(color)
                    label.setBackgroundResource(R.drawable.hly_coupon_label_no_use_bg)
                }
                else -> {
                    couponView.tag = null
                    couponView.setOnClickListener(null)
                    couponView.setBackgroundResource(R.drawable.ic_deposit_used)
                    leftView.setBackgroundResource(R.drawable.left_corner_8_color_e3e5eb)
                    picView.setImageResource(R.mipmap.ic_deposit_no_normal)
                    val color = 0XFF9A9A9A.toInt()
                    amount.setTextColor(color)
                    amountHint.setTextColor(color)
                    amountPre.setTextColor(color)
                    name.setTextColor(color)
                    label.setBackgroundResource(R.drawable.hly_coupon_label_no_use_bg)
                }
            }
            // discount_type 1 shows only the formatRating text and hides the prefix and hint
            // views. Any other value shows the discount amount with the price hint. Both branches
            // set visibility explicitly because the view may have been recycled from the other
            // case.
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
            label.text = getString2(R.string.course_deposit)
            name.text = data.name
            val time = viewHolder.getView(R.id.tv_time) as TextView
            // Both ends of the validity period are parsed to a Long and formatted with
            // formatDateOnly, then each '-' is replaced with '.'. A null time reaches
            // formatDateOnly as null through the safe call.
            time.text = formatString(R.string.my_deposit_time, formatDateOnly(data.expire_start_time?.parseDateTimeToLong()).replace("-", "."), formatDateOnly(data.expire_end_time?.parseDateTimeToLong()).replace("-", "."))
        }
    }
}
