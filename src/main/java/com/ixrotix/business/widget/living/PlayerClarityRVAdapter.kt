/*
 * Shows each video definition option's text and colors the row at selectedPosition with a fixed
 * color literal, leaving every other row white.
 */
package com.ixrotix.business.widget.living

import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.ui.util.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.raw.VideoDefinitionEntity

class PlayerClarityRVAdapter protected constructor() :
    BaseQuickAdapter<VideoDefinitionEntity, BaseViewHolder>(0) {


    /**
     * Color is set only in convert, so changing this value recolors rows only after the adapter
     * rebinds them.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: VideoDefinitionEntity) {
        holder.setText(IdRes2.definition, item.definitionText)
        if (holder.adapterPosition == selectedPosition) {
            // The literal 0xFFB8E800 is above Int.MAX_VALUE, so Kotlin reads it as a Long and
            // toInt() keeps its 32 bits as an ARGB int.
            holder.setTextColor(IdRes2.definition, 0xFFB8E800.toInt())
        } else {
            holder.setTextColor(IdRes2.definition, (getColor(ColorRes2.white)))
        }
    }
}
