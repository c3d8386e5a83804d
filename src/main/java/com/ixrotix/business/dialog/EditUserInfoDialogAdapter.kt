/*
 * Shows the rows of a scrolling picker and tracks which row is selected. convert draws the row at
 * selectedPosition larger and darker than the others. A scroll listener calls onProgress with a
 * row index, and the adapter stores it, reports it to onSelectionChanged and rebinds every row so
 * the highlight moves. getSelectedItem then reads that row from data.
 */
package com.ixrotix.business.dialog

import android.util.TypedValue
import android.widget.TextView
import com.selvabex.huileya.R
import app.dialog2.ProgressListener
import app.ui.util.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EditUserInfoDialogAdapter(
    list: MutableList<String>,
    var selectedPosition: Int = 0,
    val onSelectionChanged: ((position: Int) -> Unit)? = null
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_info_picker, list), ProgressListener {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.name).run {
            text = item
            if (selectedPosition == helper.adapterPosition) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                setTextColor(getColor(R.color.text_color_black_1))
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                setTextColor(getColor(R.color.text_color_black_2))
            }
        }
    }

    override fun onProgress(position: Int) {
        //首尾空出两行
        selectedPosition = if (position < data.size && data[position].isNotBlank()) {
            position
        } else {
            data.size - 2 - 1
        }
        onSelectionChanged?.invoke(selectedPosition)
        notifyDataSetChanged()
    }

    //获取选中的item
    fun getSelectedItem(): String = data[selectedPosition]
}
