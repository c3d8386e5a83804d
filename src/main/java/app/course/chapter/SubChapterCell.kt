/*
 * Draws a sub-chapter row from a SubChapterItem, with an icon chosen by its checked flag. The
 * whole row is tagged with code 5 and this cell, so the shared listener can tell it from a chapter
 * row, which uses code 4, and reach its item.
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

class SubChapterCell(data: SubChapterItem, private val clickListener: View.OnClickListener) : BaseContentProvider(data) {
    override fun getViewType() = 6

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.c_hly_sub_chapter, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (data as? SubChapterItem)?.also {
            viewHolder.getView<TextView>(IdRes2.tv_name).apply {
                text = it.entity.name ?: ""
            }
            viewHolder.getView<ImageView>(IdRes2.iv_icon).apply {
                // As with chapters, the icon follows checked only when the cell is bound again.
                setImageResource(if(it.checked) DrawableResources.ic_hly_subchapter_open else DrawableResources.ic_hly_subchapter_close)
            }
            viewHolder.itemView.apply {
                tag = CellTag(5, null,this@SubChapterCell)
                setOnClickListener(clickListener)
            }
        }
    }
}
