/*
 * Binds each question entity to an expandable help row: the answer is shown only while the
 * entity's expand flag is true, and the arrow turns 180 degrees when the row is open. Tapping the
 * question header flips that flag in the adapter's own data list and redraws every row.
 */
package com.selvabex.hly.feedback

import android.view.View
import android.widget.ImageView
import com.selvabex.huileya.R.id as IdRes
import app.drawable.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.raw.QuestionEntity

class QuestionsListAdapter(list: MutableList<QuestionEntity>) :
    BaseQuickAdapter<QuestionEntity, BaseViewHolder>(
        LayoutRes.item_hly_help_content,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: QuestionEntity) {
        holder.setText(IdRes.question, item.ask)
        holder.setText(IdRes.answer, item.answer)
        holder.setGone(IdRes.answer, !item.expand)
        val iv = holder.getView<ImageView>(IdRes.ivRight)
        if (item.expand) {
            iv.rotation = 180.toFloat()
        } else {
            iv.rotation = 0.toFloat()
        }
        holder.getView<View>(IdRes.clQuestion).setOnClickListener {
            val _data = data
            val _position = holder.adapterPosition
            // A negative adapterPosition means the holder is no longer bound to a row, so the tap
            // is ignored.
            if (_position < 0) return@setOnClickListener
            val _item = _data[_position]
            _item.expand = !_item.expand
            notifyDataSetChanged()
        }
    }
}
