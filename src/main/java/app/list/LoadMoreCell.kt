/*
 * Static footer row that inflates one layout, binds nothing, and uses Int.MIN_VALUE as an item
 * type distinct from the other cells here.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.context.ResIds
import com.alvotec.core.easy.BaseRecyclerViewHolder

class LoadMoreCell : BaseContentProvider(Any()) {
    override fun getItemType(): Int {
        return Int.MIN_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(ResIds.layout_recycler_load_more, null)
        // Inflating with a null root drops the layout's own params, so full width and wrap-content
        // height are set here.
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
    }

}
