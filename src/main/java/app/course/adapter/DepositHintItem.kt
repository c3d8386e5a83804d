/*
 * Shows one hint row whose text is the deposit_overdue_hint template filled with the integer
 * passed in. The row has no click handling and binds nothing when its data is not an Int.
 */
package app.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.huileya.R
import app.list.BaseContentProvider
import app.ui.util.formatString
import com.alvotec.core.easy.BaseRecyclerViewHolder

class DepositHintItem(data: Int) : BaseContentProvider(data) {
    private val VIEW_TYPE = 0

    /**
     * Inflated once per holder; binding only rewrites the hint text.
     */
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.m_deposit_hint, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun getViewType(): Int = VIEW_TYPE

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? Int)?.let {
            val hint = viewHolder.getView(R.id.tv_hint) as TextView
            hint.text = formatString(R.string.deposit_overdue_hint, it)
        }
    }

}
