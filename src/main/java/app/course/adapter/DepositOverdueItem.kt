/*
 * Renders one list row holding the deposit-overdue hint, with the number kept in the item's data
 * passed to formatString on the deposit_overdue_hint resource; the row has a single text view and
 * no click handling.
 */
package app.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.huileya.R
import app.list.BaseContentProvider
import app.ui.util.formatString
import com.alvotec.core.easy.BaseRecyclerViewHolder

/**
 * 定金逾期提示 item
 */
class DepositOverdueItem(data: Int) : BaseContentProvider(data) {

    @JvmField
    var itemType: Int = 0

    override fun getItemType(): Int = itemType

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.m_deposit_hint, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    /**
     * If data is not an Int, the hint text is left as it was.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val text = data as? Int
        if (text != null) {
            viewHolder.getView<TextView>(R.id.tv_hint).text = R.string.deposit_overdue_hint.formatString(text)
        }
    }
}
