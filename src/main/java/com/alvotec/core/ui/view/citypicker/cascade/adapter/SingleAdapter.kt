/*
 * Base RecyclerView adapter for one-choice lists of AdapterData entries, built on item_city_picker
 * rows. Binding stores each entry in its row's tag and attaches one shared click listener. That
 * listener reads the tag back, moves the chosen flag from the old entry to the tapped one, redraws
 * both rows, and then passes the raw value to the subclass's onItemClick. Subclasses only supply
 * the label text and the click reaction.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.core.R

abstract class SingleAdapter<T>(datas: List<AdapterData<T>>,
                             choosedResId: Int,
                             unchoosedResId: Int,
                             textColor: Int): RecyclerView.Adapter<Holder>() {

    var mDatas: List<AdapterData<T>>

    val mChoosedResId: Int

    val mUnchoosedResId: Int

    val mTextColor: Int

    init {
        mDatas = datas
        mChoosedResId = choosedResId
        mUnchoosedResId = unchoosedResId
        mTextColor = textColor
    }

    abstract fun getLabelFromData(data: T): String

    abstract fun onItemClick(data: T)

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Replaces the whole list, including its chosen flags, and redraws every row.
     */
    fun reSetDatasAndNotify(datas: List<AdapterData<T>>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = mDatas.get(position)
        holder.itemView.tag = data
        holder.itemView.setOnClickListener(mItemClickListener)
        holder.label.text = getLabelFromData(data.data)
        // Chosen rows use mChoosedResId as background and the others use mUnchoosedResId, so
        // redrawing a row after its flag changes is enough to update the highlight.
        holder.label.setBackgroundResource(if (data.isChoose) mChoosedResId else mUnchoosedResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_city_picker, parent, false)
        return Holder(view, mTextColor)
    }

    val mItemClickListener: android.view.View.OnClickListener = object : android.view.View.OnClickListener {
        override fun onClick(view: android.view.View) {
            val data = view.tag as? AdapterData<T>

            if (data != null) {
                // 取消之前选中的item
                val choosePosition = mDatas.indexOfFirst { it.isChoose }
                // Only the first chosen entry is cleared, so the list is expected to hold at most
                // one; a value of -1 means nothing was chosen yet.
                if (choosePosition != -1) {
                    mDatas.get(choosePosition).isChoose = false
                    notifyItemChanged(choosePosition)
                }
                data.isChoose = true
                notifyItemChanged(mDatas.indexOf(data))

                // Runs after the flags are updated, so a callback that reads mDatas sees the new
                // selection.
                onItemClick(data.data)
            }
        }
    }

}
