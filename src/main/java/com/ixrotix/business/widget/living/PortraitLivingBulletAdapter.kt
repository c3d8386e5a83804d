/*
 * Binds live-room chat messages to a multi-type list. Types 2 and 3 show avatar, an optional
 * timestamp, name and content: type 2 adds the sender name and teacher label, and type 3 always
 * shows "我". Type 4 shows only the revocation text. shouldShowTime compares an item's time with
 * the previous item in the adapter's data, and a posted runnable sizes each bubble once the
 * content's line count is known.
 */
package com.ixrotix.business.widget.living

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import app.device.TimeUtils
import com.ixrotix.business.R

/**
 * @描述: 直播间-弹幕
 */
class PortraitLivingBulletAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntity,
    ) {
        // Items that are not LivingBulletEntity are skipped, and item types other than 2, 3 and 4
        // bind nothing.
        val entity = item as? LivingBulletEntity ?: return
        when (item.itemType) {
            2, 3 -> {
                val headerView = holder.getView<ImageView>(R.id.ivHeader)
                val timeView = holder.getView<TextView>(R.id.time)
                val nameView = holder.getView<TextView>(R.id.name)
                // A null or blank URL sets the default avatar directly instead of starting a load.
                if (entity.headerUrl.isNullOrBlank()) {
                    headerView.setImageResource(R.mipmap.ic_default_header)
                } else {
                    headerView.loadUrlInCircleWithPlaceHolder(entity.headerUrl, R.mipmap.ic_default_header)
                }
                // Uses the holder's adapter position to index the adapter's data, so the decision
                // depends on the neighbouring item currently in the list.
                if (shouldShowTime(holder.adapterPosition)) {
                    timeView.visibility = View.VISIBLE
                    timeView.text = TimeUtils.formatDateTime(entity.time)
                } else {
                    timeView.visibility = View.GONE
                }
                if (item.itemType == 2) {
                    nameView.text = entity.name
                    val teacherView = holder.getView<TextView>(R.id.teacherLabel)
                    teacherView.isVisible = entity.isTeacher
                    teacherView.text = entity.teacherTypeName
                } else {
                    nameView.text = "我"
                }
                holder.setText(R.id.content, entity.content)

                /**
                 * 适配文本, 当字数小于一行时, 保持气泡正常长度
                 */
                val contentView = holder.getView<TextView>(R.id.content)
                // lineCount is only meaningful after the TextView has been laid out with its new
                // text, so the width check is deferred with post.
                contentView.post(object : Runnable {
                    override fun run() {
                        val lineCount = contentView.lineCount
                        // A single line wraps its content so the bubble fits the text, and more
                        // lines take the full constrained width.
                        if (lineCount <= 1) {
                            (contentView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                contentView.layoutParams = this
                            }
                        } else {
                            (contentView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                                //就是-1
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                contentView.layoutParams = this
                            }
                        }
                    }
                })
            }

            4 -> {
                holder.setText(R.id.revocation, entity.revocationText)
            }
        }
    }

    /**
     * 是否显示时间
     */
    fun shouldShowTime(position: Int): Boolean {
        if (position == 0) {
            return true
        }
        // Both casts require the previous and the current item to be LivingBulletEntity.
        val lastItem = data[position - 1] as LivingBulletEntity
        val currentItem = data[position] as LivingBulletEntity
        val diff = currentItem.time - lastItem.time
        // The threshold is 120000, two minutes in milliseconds: a gap of 120001 shows the time,
        // while a gap of exactly 120000 hides it.
        return diff > 2 * 60 * 1000
    }
}
