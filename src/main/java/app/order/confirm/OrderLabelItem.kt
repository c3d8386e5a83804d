/*
 * Supplies a list row that shows a plain text label by inflating c_hly_order_confirm_label and
 * writing the string into tv_label_name.
 */
package app.order.confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.list.BaseContentProvider
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.alvotec.core.easy.BaseRecyclerViewHolder

internal class OrderLabelItem(label: String) : BaseContentProvider(label) {
    override fun getViewType(): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_order_confirm_label, parent, false)
        )
    }

    /**
     * If data is not a String, nothing is written, and the row keeps whatever text it last showed.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? String)?.apply {
            (viewHolder.getView(IdRes2.tv_label_name) as TextView).text = this
        }
    }
}
