/*
 * Binds each city to a row with its name and a letter header, and passes row taps to the optional
 * callback.
 */
package com.ixrotix.business.dialog

import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.raw.CityEntity

class ChooseCityRVAdapter(list: MutableList<CityEntity>, private val onItemClick: ((cityEntity: CityEntity) -> Unit)?) : BaseQuickAdapter<CityEntity, BaseViewHolder>(LayoutResources.item_choose_city, list) {
    /**
     * Grouping compares only with the previous entry, so each letter appears once only if the list
     * is sorted by initials.
     */
    override fun convert(holder: BaseViewHolder, item: CityEntity) {
        holder.setText(IdRes2.name, item.name)
        // The initial is shown only on the first city of each letter group.
        if (holder.adapterPosition == 0)
            // Position 0 has no predecessor, so its initial is always shown.
            holder.setText(IdRes2.upperCase, item.initials.toString())
        else
            holder.setText(IdRes2.upperCase,
                    if (data[holder.adapterPosition].initials == data[holder.adapterPosition - 1].initials)
                        ""
                    else
                        item.initials.toString())
        // A new listener is set on each bind, so a recycled row reports its current city; a null
        // callback ignores taps.
        holder.itemView.setOnClickListener{
            onItemClick?.invoke(item)
        }
    }
}
