/*
 * Shows a list of integer split values as a three-column grid of selectable chips, with one chip
 * highlighted. setSplits replaces the list and passes the value at the chosen index to the
 * registered callback. Tapping a chip moves the highlight, reports that chip's value and rebinds
 * every item. Register the callback before calling setSplits, or the initial value is not
 * delivered.
 */
package com.ixrotix.business.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.ui.util.formatString
import app.ui.util.getColor

class HLYOrderPayTypeSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val adapter = Adapter()
    /**
     * Backing data for the adapter; it is filled only through setSplits.
     */
    private val splits = mutableListOf<Int>()

    private var splitNumberCallback: ((Int) -> Unit)? = null
    /**
     * Position in splits of the highlighted chip, read by onBindViewHolder and changed by
     * setSplits and by taps.
     */
    private var selectedIndex = 0

    init {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, 3)
        setAdapter(adapter)
    }

    fun setSplitNumberCallback(splitNumberCallback: (Int) -> Unit) {
        this.splitNumberCallback = splitNumberCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSplits(milestones: List<Int>?, selectedIndex: Int = 0) {
        this.selectedIndex = selectedIndex
        splits.clear()
        milestones?.let { splits.addAll(it) }
        // The callback gets the value, not the index: with milestones [3, 6, 12] and selectedIndex
        // 1 it receives 6. Nothing is reported when milestones is null.
        milestones?.let { splitNumberCallback?.invoke(it[selectedIndex]) }
        adapter.notifyDataSetChanged()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_sub)
    }

    @SuppressLint("NotifyDataSetChanged")
    private val itemClickListener = OnClickListener { v ->
        val index = v.tag as? Int ?: return@OnClickListener
        selectedIndex = index
        splitNumberCallback?.invoke(splits[index])
        // Every item is rebound because both the old and the new selected chip change style.
        adapter.notifyDataSetChanged()
    }

    inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): Holder {
            return Holder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_order_pay_type_sub, parent, false)
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.textView.text = formatString(R.string.x_period, splits[position])
            if (position == selectedIndex) {
                holder.textView.setBackgroundResource(R.drawable.corner_4_color_8a61ff)
                holder.textView.setTextColor(getColor(R.color.white))
            } else {
                holder.textView.setBackgroundResource(R.drawable.corner_4_color_white_border_b8a0ff)
                holder.textView.setTextColor(getColor(R.color.color_8A61FF))
            }
            // Tag and listener are set again on each bind because recycled holders move between
            // positions.
            holder.textView.tag = position
            holder.textView.setOnClickListener(itemClickListener)
        }

        override fun getItemCount(): Int {
            return splits.size
        }
    }
}
