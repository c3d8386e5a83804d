/*
 * Lists feedback types in a grid, showing a selected or unselected icon from each entity's check
 * flag. A tap clears the previously recorded selection when another row is tapped, toggles the
 * tapped row, redraws the whole list and then calls onSelectListener.
 */
package com.selvabex.hly.feedback

import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.raw.FeedbackHLYEntity

class FeedbackTypeListAdapter(
    list: MutableList<FeedbackHLYEntity>,
    private val onSelectListener: (() -> Unit)?
) : BaseQuickAdapter<FeedbackHLYEntity, BaseViewHolder>(LayoutRes.f_type,list) {

    /**
     * Index of the last row checked by a tap; it starts at 0, so the first row counts as the prior
     * selection even if it was never checked.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: FeedbackHLYEntity) {

        holder.setText(IdRes2.name, item.type)

        if (item.check){
            holder.setImageResource(IdRes2.ivIcon,DrawableResources.ic_f_select)
        }else{
            holder.setImageResource(IdRes2.ivIcon,DrawableResources.ic_f_unselect)
        }



        holder.itemView.setOnClickListener {
            if (holder.adapterPosition < 0) return@setOnClickListener

            //取消上一个选中项
            if (selectedPosition != -1 && selectedPosition != holder.adapterPosition ){
                this@FeedbackTypeListAdapter.data[selectedPosition].check = false
            }



            this@FeedbackTypeListAdapter.data[holder.adapterPosition].check = !this@FeedbackTypeListAdapter.data[holder.adapterPosition].check
            if(this@FeedbackTypeListAdapter.data[holder.adapterPosition].check){
                selectedPosition = holder.adapterPosition
            }
            notifyDataSetChanged()

            onSelectListener?.invoke()

        }

    }
}
