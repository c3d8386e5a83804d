/*
 * End-of-list row with an optional custom message; its layout params are full width and
 * wrap-content height at creation and again on every bind.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.context.ResIds
import com.selvabex.huileya.R.id as ViewIds
import com.alvotec.core.easy.BaseRecyclerViewHolder

class NoMoreCell : BaseContentProvider(Any()) {
    override fun getItemType(): Int {
        return -2147483644
    }

    private var text: String? = null

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val layout = ResIds.no_more_cell_layout
        val view = LayoutInflater.from(parent.context).inflate(layout, null)
        // Needed because inflating with a null root discards the layout's own params.
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        viewHolder?.itemView?.layoutParams = RecyclerView.LayoutParams(-1, -2)
        // A null text keeps the layout's own message, while an empty string is still written.
        text?.let {
            viewHolder.setTextAt(ViewIds.tv_no_more, it)
        }
    }

    fun setText(text: String?) {
        this.text = text
    }
}
