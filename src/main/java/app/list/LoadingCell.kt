/*
 * Loading row sized like ErrorCell: creation records the screen width and parent height, and
 * binding fills the screen below the item at position - 1 or falls back to the parent height.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.context.ResIds
import com.selvabex.huileya.R.id as ViewIds
import app.device.DisplayUtils
import com.alvotec.core.easy.BaseRecyclerViewHolder

class LoadingCell : BaseContentProvider(Any()) {
    /**
     * Persists across binds, so a previous item without a bound view reuses the last computed
     * height.
     */
    private var remainingHeight = 0
    private var width = 0
    private var parentHeight = 0
    private var position = 0

    private var backgroundColor = -1;
    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(ResIds.base_loading_cell_layout, null)
        width = DisplayUtils.getScreenWidth(parent.context)
        parentHeight = parent.height
        return BaseRecyclerViewHolder(view)
    }

    /**
     * Colors only the child with id rl_load_cell; a null holder or a missing view makes this do
     * nothing.
     */
    fun applyBackgroundColor(viewHolder: BaseRecyclerViewHolder?, backgroundColor: Int) {
        viewHolder?.getView<View>(ViewIds.rl_load_cell)?.setBackgroundColor(backgroundColor)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // Fill the screen space left below the preceding item
        if (position > 0) {
            getAdapter()?.getItem(position - 1)?.getHolder()?.itemView?.let {
                val top = it.bottom
                remainingHeight = DisplayUtils.getScreenHeight(it.context) - top
            }
        }
        val height: Int = if (remainingHeight > 0) {
            remainingHeight
        } else {
            parentHeight
        }
        // Width is the screen width captured in onCreateViewHolder.
        val params = RelativeLayout.LayoutParams(width, height)
        viewHolder.itemView.layoutParams = params
        applyBackgroundColor(viewHolder, backgroundColor)
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun getItemType(): Int {
        return -2147483645
    }
}
