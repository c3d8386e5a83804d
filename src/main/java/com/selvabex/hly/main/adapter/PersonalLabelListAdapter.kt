/*
 * Shows personal-center entries as an icon, a text, and a red-dot marker whose visibility follows
 * redPoint. A tap forwards the entry's text value to an optional callback.
 */
package com.selvabex.hly.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.raw.PersonalLabelEntity
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes

class PersonalLabelListAdapter(
    list: MutableList<PersonalLabelEntity>,
    val onItemClick: ((Int) -> Unit)?
) : BaseQuickAdapter<PersonalLabelEntity, BaseViewHolder>(
    LayoutRes.item_personal_lable,
    list
) {
    override fun convert(holder: BaseViewHolder, item: PersonalLabelEntity) {
        holder.setText(IdRes2.labelName, item.text)
        holder.setImageResource(IdRes2.ivIcon, item.icon)
        holder.setVisible(IdRes2.point, item.redPoint)
        // The listener is re-attached on every bind, so a recycled row reports its current item.
        // When onItemClick is null, a tap does nothing. Entries with equal text give the callback
        // the same value.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item.text)
        }
    }
}
