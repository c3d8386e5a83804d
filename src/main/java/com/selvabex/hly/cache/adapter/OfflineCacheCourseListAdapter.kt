/*
 * Shows the offline-cached courses as a row of cards, one of which is marked as selected by
 * selectedPosition. Each bind sets the title and a section summary chosen by showLoadedText. It
 * also sets a live or regular course icon, the selected or unselected background and an end
 * margin. Callers read the selected course, and its chapter nodes, through getSelectedCourse and
 * getSelectedChapters.
 */
package com.selvabex.hly.cache.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selvabex.huileya.R
import app.context.AppHolder as Foundation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity

/**
 * 离线缓存课程列表
 */
class OfflineCacheCourseListAdapter(
    list: MutableList<OfflineCacheCourseEntity>,
    private var showLoadedText: Boolean = false,
) : BaseQuickAdapter<OfflineCacheCourseEntity, BaseViewHolder>(R.layout.item_offline_cache_top_course, list) {

    /**
     * Each assignment redraws every card, even when the value is unchanged, so both the old and
     * the new selected cards get their backgrounds updated.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * These sizes are read once, in pixels, when the adapter is built; screenWidth is not
     * reassigned anywhere in this class.
     */
    private val startMargin = Foundation.getAppContext().resources.getDimension(R.dimen.dimen_16_dp).toInt()
    private val itemMargin = Foundation.getAppContext().resources.getDimension(R.dimen.dimen_12_dp).toInt()
    private val cardWidth = Foundation.getAppContext().resources.getDimension(R.dimen.dimen_206_dp).toInt()
    private var screenWidth = Foundation.getAppContext().resources.displayMetrics.widthPixels

    override fun convert(holder: BaseViewHolder, item: OfflineCacheCourseEntity) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.des, if (showLoadedText) item.getLoadedSectionText() else item.getSectionText())
        if (item.isLiveCourse()) {
            holder.setImageResource(R.id.ivCourse, R.mipmap.ic_offline_course_live)
        } else {
            holder.setImageResource(R.id.ivCourse, R.mipmap.ic_offline_course)
        }
        val clContent = holder.getView<ConstraintLayout>(R.id.clContent)
        if (selectedPosition == holder.adapterPosition) {
            clContent.setBackgroundResource(R.drawable.course_list_tab_bg)
        } else {
            clContent.setBackgroundResource(R.drawable.course_list_tab_unslect_bg)
        }
        // 最后一项留出右侧空白
        (clContent.layoutParams as? RecyclerView.LayoutParams)?.let {
            // The last card gets the width left to the right of a card placed at the start inset.
            // For example, on a 1080px screen at 3x density this is 1080 - 48 - 618 = 414px; every
            // other card gets itemMargin.
            it.marginEnd = if (holder.adapterPosition == data.size - 1) {
                screenWidth - startMargin - cardWidth
            } else {
                itemMargin
            }
            clContent.layoutParams = it
        }
    }


    fun getSelectedChapters(): MutableList<BaseNode> {
        // The size - 1 >= selectedPosition check stops an index past the end. With empty data, -1
        // >= 0 fails and an empty list is returned, just as when the course has null chapters.
        return if (data.size.minus(1) >= selectedPosition) data[selectedPosition].chapters ?: mutableListOf()
        else mutableListOf()
    }

    fun getSelectedCourse(): OfflineCacheCourseEntity {
        // There is no bounds check, so this throws IndexOutOfBoundsException when data is empty or
        // selectedPosition is past the end.
        return data[selectedPosition]
    }
}
