/*
 * Placeholder row with no data of its own: it inflates the empty layout, binds nothing, and
 * reports level 1 and view type 2.
 */
package app.ware.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseContentProvider
import com.selvabex.huileya.R
import com.alvotec.core.easy.BaseRecyclerViewHolder

class EmptyItem : BaseContentProvider(Any()){

    private val viewType: Int=2

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return  BaseRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.c_ware_empty,parent,false))
    }

    /**
     * The empty layout is static, so there is nothing to fill.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
    }

    override fun getLevel() = 1

    override fun getViewType(): Int {
        return viewType
    }
}
