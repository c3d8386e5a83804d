/*
 * Tab strip adapter that binds each string to a tab row and highlights one selected index.
 * setSelectedPosition stores the index, and convert compares each row's adapterPosition with it to
 * toggle the indicator, text color and bold face.
 */
package com.ixrotix.business.widget.living

import android.graphics.Typeface
import android.widget.TextView
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.ui.util.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LivingStreamTabAdapter(data:MutableList<String>):BaseQuickAdapter<String,BaseViewHolder>(
    LayoutResources.tab_living_stream,data){
    /**
     * Starts at 0, so the first tab shows as selected before any call.
     */
    private var selectedPosition = 0
    fun setSelectedPosition(position:Int){
        if(this.selectedPosition != position){
            this.selectedPosition = position
            // Rebinds every row so both the previous and the new tab restyle. A repeated index
            // skips the refresh.
            notifyDataSetChanged()
        }
    }
    override fun convert(holder:BaseViewHolder,item:String){
        val tabName = holder.getView<TextView>(IdRes2.tabName)
        tabName.text = item
        holder.setVisible(IdRes2.indicator,selectedPosition == holder.adapterPosition)
        // Both branches set color and typeface because a recycled row keeps the last row's
        // styling.
        if(selectedPosition == holder.adapterPosition){
            tabName.setTextColor(getColor(ColorRes2.color_222222))
            tabName.typeface = Typeface.DEFAULT_BOLD
        }else{
            tabName.setTextColor(getColor(ColorRes2.text_color_333))
            tabName.typeface = Typeface.DEFAULT
        }
    }
}
