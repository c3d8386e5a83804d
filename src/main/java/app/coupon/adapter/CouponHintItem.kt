/*
 * Shows how many coupons have expired, as one list row. The Int given to the constructor is kept
 * as data and formatted into the overdue hint on each bind, and every item reports view type 0.
 */
package app.coupon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.list.BaseContentProvider
import app.ui.util.formatString
import com.selvabex.huileya.R
import com.alvotec.core.easy.BaseRecyclerViewHolder

class CouponHintItem(expiredCount : Int) : BaseContentProvider(expiredCount) {

    private var viewType = 0

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.c_coupon_hint, parent, false)
        )
    }

    override fun getItemViewType(): Int {
        return viewType
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? Int)?.apply {
            with(viewHolder) {
                getView<TextView>(R.id.tv_hint).text = R.string.coupon_overdue_hint.formatString(this@apply)
            }
        }
    }

}
