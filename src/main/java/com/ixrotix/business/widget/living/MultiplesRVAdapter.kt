/*
 * Base adapter for rate and clarity pickers: rows inflate item_play_back_choose_multiple,
 * subclasses turn each item into text, and the row at selectedIndex is highlighted. One shared
 * click listener serves all rows; it finds the row from the text view's tag.
 */
package com.ixrotix.business.widget.living

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getColor
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable2.LayoutResources
import com.ixrotix.business.dialog.PlayBackMultiple

abstract class MultiplesRVAdapter<T> : RecyclerView.Adapter<PlayBackMultiple>() {
    /**
     * Changing this does not redraw rows; the caller must notify the adapter.
     */
    var selectedIndex: Int = 0
    var itemClickListener: View.OnClickListener? = null
    var highlightBackground = false // 标志位：是否高亮背景
    /**
     * Must be assigned before the RecyclerView asks for a count, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<T>

    override fun onBindViewHolder(holder: PlayBackMultiple, position: Int) {
        // 切换文字颜色
        if (selectedIndex == position) {
            holder.multipleText.setTextColor(0xffb8e800.toInt())
            // 根据标志位决定是否更新背景
            if (highlightBackground) {
                holder.divider.setBackgroundColor(0xffb8e800.toInt())
            }
        } else {
            holder.multipleText.setTextColor(getColor(ColorRes2.white))
            if (highlightBackground) {
                holder.divider.setBackgroundColor(getColor(ColorRes2.color_FFFFFF_20))
            }
        }

        holder.multipleText.text = formatItem(items[position])
        // The position stored as tag is how itemClickListener knows which row was tapped.
        holder.multipleText.tag = position
        holder.multipleText.setOnClickListener(itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayBackMultiple {
        val rootView: View =
            LayoutInflater.from(parent.context)
                .inflate(LayoutResources.item_play_back_choose_multiple, parent, false)
        return PlayBackMultiple(rootView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun formatItem(item: T): String
}
