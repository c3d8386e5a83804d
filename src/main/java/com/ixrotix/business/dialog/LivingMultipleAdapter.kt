/*
 * Shows TagDialog's tags in a RecyclerView, colouring the row at selectedPosition with the theme
 * colour and every other row grey. itemProvider must be set before the list is laid out, since
 * both the count and the text come from its tags. Changing selectedPosition does not redraw rows
 * by itself, so the adapter has to be notified.
 */
package com.ixrotix.business.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.dialog2.TagDialog
import app.ui.util.getColor

class LivingMultipleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first tag is highlighted until changed; a value outside the list
     * highlights no row.
     */
    var selectedPosition = 0
    lateinit var itemProvider: TagDialog

    fun bindItem(holder: LivingMultiple, position: Int) {
        if (selectedPosition == position) {
            holder.multipleText.setTextColor(R.color.theme_color.getColor())
        } else {
            holder.multipleText.setTextColor(R.color.color_4D4D4D.getColor())
        }

        holder.multipleText.text = itemProvider.tags[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LivingMultiple {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_living_share_multiple, parent, false)

        return LivingMultiple(view)
    }

    override fun getItemCount(): Int {
        return itemProvider.tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates LivingMultiple holders.
        bindItem(holder as LivingMultiple, position)
    }

}
