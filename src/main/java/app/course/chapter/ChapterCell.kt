/*
 * Draws a chapter header row from a ChapterItem, choosing an open or closed icon from its open
 * flag. The whole row is tagged with code 4 and this cell itself, then handed to the shared
 * listener, which can reach the cell and, through it, the item.
 */
package app.course.chapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.list.BaseContentProvider
import com.alvotec.core.easy.BaseRecyclerViewHolder

class ChapterCell(data: ChapterItem, private val clickListener: View.OnClickListener) : BaseContentProvider(data) {
    override fun getViewType() = 5

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_chapter, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? ChapterItem)?.also {
            viewHolder.getView<TextView>(IdRes2.tv_name).apply {
                text = it.entity.name ?: ""
            }
            viewHolder.getView<ImageView>(IdRes2.iv_icon).apply {
                // The icon reflects open only at bind time, so after open changes the cell must be
                // bound again for the icon to follow.
                setImageResource(if(it.open) DrawableResources.ic_hly_chapter_open else DrawableResources.ic_hly_chapter_close)
            }
            viewHolder.itemView.apply {
                tag = CellTag(4, null,this@ChapterCell)
                setOnClickListener(clickListener)
            }
        }
    }
}
