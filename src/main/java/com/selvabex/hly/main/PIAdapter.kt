/*
 * Drives a strip of subject tabs with a single selection held in selectedIndex. setItems fills the
 * list. Either selectIndex or a tap changes the selection; both report the new index through the
 * constructor callback and then rebind every tab. Binding shows the indicator and the dark text
 * color only on the selected tab, and it pins the first and last tabs to the row edges.
 */
package com.selvabex.hly.main


import com.selvabex.hly.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.dpToPx
import app.ui.util.getColor
import com.ixrotix.business.data.raw.HLYSubjectEntity

// 科目标签适配器，选中项变化时回调
class PIAdapter(private val mCallback: (Int) -> Unit) : RecyclerView.Adapter<PITabHolder>() {
    val items = mutableListOf<HLYSubjectEntity>()
    /**
     * Starts at the first tab and is not reset by setItems, so after a list swap the same position
     * stays highlighted.
     */
    private var selectedIndex = 0
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PITabHolder, position: Int) {
        val item = items[position]
        holder.tabText.text = item.name
        val isSelected = selectedIndex == position
        if (isSelected) {
            holder.indicatorView.visibility = View.VISIBLE
            holder.tabText.setTextColor(getColor(R.color.text_color_333))
            holder.tabText.textSize = 15f
        } else {
            holder.indicatorView.visibility = View.GONE
            holder.tabText.setTextColor(getColor(R.color.color_9A9A9A))
            holder.tabText.textSize = 15f
        }
        // The position is kept in the tag because all tabs share one click listener, which reads
        // the tapped tab from the tag.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(onItemClick)

        val root = holder.itemView as? ConstraintLayout
        root?.let {

            // Placement works as follows: the first tab sits 12dp from the start, the last sits
            // 12dp from the end, and middle tabs are centred. With a single tab, position 0
            // matches the first branch, so that tab is start-aligned.
            val last = items.size - 1

            val constraintSet = ConstraintSet().apply {
                clone(it)
                // 清除 tab 文本约束，重新设置
                when (position) {
                    0 -> {
                        connect(R.id.tv_tab, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        setMargin(R.id.tv_tab, ConstraintSet.START, 12.dpToPx())
                        clear(R.id.tv_tab, ConstraintSet.END)
                    }
                    last -> {
                        connect(R.id.tv_tab, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        setMargin(R.id.tv_tab, ConstraintSet.END, 12.dpToPx())
                        clear(R.id.tv_tab, ConstraintSet.START)
                    }
                    else -> {
                        connect(R.id.tv_tab, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(R.id.tv_tab, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        setMargin(R.id.tv_tab, ConstraintSet.START, 0)
                        setMargin(R.id.tv_tab, ConstraintSet.END, 0)
                    }
                }
            }

            constraintSet.applyTo(it)
        }
    }
    private val onItemClick = View.OnClickListener { v ->
        val index = v.tag as? Int ?: return@OnClickListener
        // Tapping the already selected tab does nothing. In contrast, selectIndex calls back for
        // any valid index.
        if (selectedIndex == index) return@OnClickListener
        selectedIndex = index
        mCallback(index)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PITabHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hly_pi_tab, parent, false)
       return PITabHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectIndex(index: Int) {
        // Out-of-range indexes are ignored. For example, with 3 items only 0 to 2 are accepted.
        if (index >= 0 && items.size > index) {
            selectedIndex = index
            mCallback(index)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<HLYSubjectEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


}
