/*
 * Shows portrait chat messages in two row layouts, picked by whether the sender is the cached
 * user. getItemViewType and onCreateViewHolder share the codes 0 and 1. Binding fills the matching
 * holder and shows a time label only when the gap from the previous message is big enough.
 * Own-message rows get a posted width fix once their text has been laid out.
 */
package com.selvabex.hly.video.lpb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.formatString
import com.selvabex.hly.R
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.ixrotix.business.data.raw.ChatMessageEntity
import app.session.UserCache
import com.ixrotix.business.widget.FixCountAdapter

/** 竖屏聊天室Adapter */
class PortraitChatAdapter : FixCountAdapter<RecyclerView.ViewHolder, ChatMessageEntity>(2000) {
    /**
     * Position 0 always shows its time. Otherwise the timeToMills difference must exceed 120 *
     * 1000 * 1000 = 120000000; a gap of exactly that value hides the label.
     */
    fun shouldShowTime(pos: Int): Boolean {
        if (pos == 0) return true
        val lastItem = items[pos - 1]
        val currentItem = items[pos]
        val lastTime = lastItem.timeToMills()
        val curTime = currentItem.timeToMills()
        val duration = curTime - lastTime
        return duration > 120 * 1000 * 1000
    }

    /**
     * Code 1 marks the current user's own messages and 0 marks everyone else. onCreateViewHolder
     * maps any non-zero code to the own-message layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.user_id == UserCache.user?.id) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PortraitOtherViewHolder) {
            holder.avatarView.loadUrlInCircleWithPlaceHolder(item.avatar, R.mipmap.ic_default_header)
            val timeView = holder.timeView
            if (shouldShowTime(holder.adapterPosition)) {
                timeView.visibility = View.VISIBLE
                timeView.text = item.time
            } else {
                timeView.visibility = View.GONE
            }
            holder.nameView.text = item.nickname
            val teacherLabelView = holder.teacherLabelView
            // The label text is set even while the label is hidden, so a recycled row always
            // carries the current item's type name.
            teacherLabelView.visibility = if (item.isTeacher()) View.VISIBLE else View.GONE
            teacherLabelView.text = formatString(R.string.square_brackets_x, item.getTeacherTypeName())
            holder.contentView.text = item.content
        } else if (holder is PortraitOwnViewHolder) {
            holder.avatarView.loadUrlInCircleWithPlaceHolder(item.avatar, R.mipmap.ic_default_header)
            val timeView = holder.timeView
            if (shouldShowTime(holder.adapterPosition)) {
                timeView.visibility = View.VISIBLE
                timeView.text = item.time
            } else {
                timeView.visibility = View.GONE
            }
            holder.nameView.text = "我"
            holder.contentView.text = item.content
            // The wrap check is posted so it runs after layout, when lineCount reflects the
            // wrapped text rather than a stale or zero value.
            holder.contentView.post(LineWrapRunnable(holder))
        }
    }

    /**
     * The cast holds because this runnable is only posted from the PortraitOwnViewHolder branch.
     * Text of more than one line widens the bubble to MATCH_PARENT, and single-line text resets it
     * to WRAP_CONTENT so recycled rows do not keep a stale width.
     */
    class LineWrapRunnable(private val holder: RecyclerView.ViewHolder) : Runnable {
        override fun run() {
            val contentView = (holder as PortraitOwnViewHolder).contentView
            val lineCount = contentView.lineCount
            val cLayoutParams = contentView.layoutParams as? ConstraintLayout.LayoutParams
            cLayoutParams?.let {
                it.width = if (lineCount > 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                contentView.layoutParams = it
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PortraitOtherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_portrait_bullet_others, parent, false))
            else -> PortraitOwnViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_portrait_bullet_mine, parent, false))
        }
    }
}
