/*
 * Supplies the order-info row of a list. It inflates c_hly_order_info, shows the order's order_no
 * and created_at, and wires the copy view to a click listener passed in by the caller. Rows built
 * with the same listener therefore share one handler.
 */
package app.order.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.list.BaseContentProvider
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.ixrotix.business.data.raw.OrderDetailEntity

internal class OrderInfoItem(order:OrderDetailEntity, private val copyClickListener: View.OnClickListener) : BaseContentProvider(order) {
    override fun getViewType(): Int {
        // This differs from the 0 and 11 returned by the label and user-info rows.
        return 13
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_order_info, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? OrderDetailEntity)?.apply {
            (viewHolder.getView(IdRes2.tv_order_num) as TextView).text = order_no
            (viewHolder.getView(IdRes2.tv_order_time) as TextView).text = created_at
            val tvCopy = viewHolder.getView(IdRes2.tv_copy) as TextView
            // The tag is set on every bind, so a recycled row hands this order's number, with type
            // 1, to the listener.
            tvCopy.tag = CopyTag(1,null,order_no)
            tvCopy.setOnClickListener(copyClickListener)
        }
    }
}
