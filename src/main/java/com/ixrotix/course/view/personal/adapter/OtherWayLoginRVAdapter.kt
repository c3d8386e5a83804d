/*
 * Fills each alternate-login row with the item's icon, type text and nickname, plus a point marker
 * shown only for unbound items. Only taps on the nickname view reach the optional listener, and a
 * null listener ignores them.
 */
package com.ixrotix.course.view.personal.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.huileya.R
import com.ixrotix.business.data.raw.OtherWayLoginItem

class OtherWayLoginRVAdapter(list : MutableList<OtherWayLoginItem>,
                            private val itemClickListener: ((OtherWayLoginItem)->Unit)?):
    BaseQuickAdapter<OtherWayLoginItem, BaseViewHolder>(R.layout.item_other_way_login,list) {
    override fun convert(holder: BaseViewHolder, item: OtherWayLoginItem) {
        holder.setImageResource(R.id.icon, item.icon)
        holder.setText(R.id.name, item.typeText)
        holder.setText(R.id.wxNickname, item.nick_name)

        // Both branches set visibility because a recycled holder keeps the previous row's marker
        // state.
        if (item.isUnbind) {
            holder.setVisible(R.id.point, true)
        }else{
            holder.setVisible(R.id.point, false)
        }

        // The position comes from indexOf, so with 3 items only index 2 gets the rounded bottom
        // background. An equal item placed earlier in the list makes the last row report that
        // earlier index instead.
        val itemCount = data.size
        val currentPosition = data.indexOf(item)
        holder.itemView.setBackgroundResource(if (currentPosition == (itemCount - 1)) R.drawable.bottom_corner_8_white_bg else R.color.white)

        holder.getView<View>(R.id.wxNickname).setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }
}
