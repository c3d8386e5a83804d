/*
 * RecyclerView adapter for the portrait chat list, reading items from
 * messageStore().activeListOrPlaceholder as ChatMessageItem. getItemViewType turns each message
 * type into a view type. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * sends each holder to a type-specific bind method. Own and other users' messages show a time
 * label only after a gap of two minutes or more.
 */
package com.selvabex.hly.video.plugin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.TimeUtils
import app.ui.util.getString2
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.living.chat.ChatMessageItem
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder

class PortraitMessageAdapter : MessageAdapter<RecyclerView.ViewHolder>() {
    /**
     * Types 2 and 3 share one recall layout, and any unknown type falls through to the other-user
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val cell = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_mine_message, parent, false)

                holder = MineMessageHolder(cell)

            }
            2, 3 -> {
                val cell = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_recall_message, parent, false)

                holder = RecallMessageHolder(cell)
            }

            4 -> {
                val cell = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.common_empty_cell, parent, false)
                // The empty-state text is set once at inflation, which is why binding type 4 does
                // nothing.
                cell.findViewById<TextView>(IdRes2.empty_tip_text)?.text =
                    getString2(StringIds.no_message_yet)

                holder = EmptyHolder(cell)
            }

            else -> {
                val cell = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_other_message, parent, false)

                holder = OtherMessageHolder(cell)

            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        // Safe casts skip binding when a holder does not match its view type, instead of throwing.
        when (viewType) {
            1 -> {
                (holder as? MineMessageHolder)?.let {
                    bindMineMessage(it, position)
                }
            }
            2 -> {
                (holder as? RecallMessageHolder)?.let {
                    bindRecalledMessage(it, position)
                }
            }
            3 -> {
                (holder as? RecallMessageHolder)?.let {
                    bindMutedMessage(it, position)
                }
            }
            4 -> {
                // The empty cell has nothing to bind
            }
            else -> {
                (holder as? OtherMessageHolder)?.let {
                    bindOtherMessage(it, position)
                }
            }
        }
    }

    // View types: 0 other, 1 mine, 2 recalled, 3 muted, 4 empty
    override fun getItemViewType(position: Int): Int {
        // Maps message type to view type: -1 gives 4, 4 gives 2, 5 gives 3 and 3 gives 1, and
        // anything else gives 0. For example, messageType 3 gives view type 1, the own-message
        // layout.
        val item = messageStore().activeListOrPlaceholder[position] as ChatMessageItem

        when (item.messageType) {
            -1 -> return 4
            4 -> return 2
            5 -> return 3
            3 -> return 1
        }

        return 0
    }

    /**
     * Counts the same list getItemViewType indexes, so the placeholder item counts too.
     */
    override fun getItemCount(): Int {
        return messageStore().activeListOrPlaceholder.size
    }

    // Shows the time only when at least two minutes passed since the previous message
    fun bindTimeLabel(tvTime: TextView, position: Int) {

        // The first row never shows a time because there is no earlier message to compare against.
        if (position > 0) {
            try {
                val preTimestamp =
                    (messageStore().activeListOrPlaceholder[position - 1] as ChatMessageItem).timestamp
                if (preTimestamp == null) {
                    tvTime.visibility = View.GONE
                } else {
                    val currentTimestamp =
                        (messageStore().activeListOrPlaceholder[position] as ChatMessageItem).timestamp
                    if (currentTimestamp == null) {
                        tvTime.visibility = View.GONE
                    } else {
                        // Both timestamps are in milliseconds, and the threshold is 120000. A gap
                        // of exactly 120000 shows the time, while a gap of 119999 hides it.
                        if ((currentTimestamp - preTimestamp) >= (2 * 60 * 1000)) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = TimeUtils.formatDateMinuteDash(currentTimestamp)

                        } else {
                            tvTime.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a failed cast or an index error, hides the label instead of
                // crashing the bind.
                tvTime.visibility = View.GONE
            }
        } else {
            tvTime.visibility = View.GONE
        }
    }

    fun bindMineMessage(holder: MineMessageHolder, position: Int) {
        val item = messageStore().activeListOrPlaceholder[position] as ChatMessageItem
        holder.avatar.loadUrlInCircleWithPlaceHolder(
            item.avatar,
            DrawableResources.ic_default_header
        )

        // A null content shows as an empty bubble, not the text "null".
        holder.content.text = item.content ?: ""

        bindTimeLabel(holder.time, position)
    }

    fun bindOtherMessage(holder: OtherMessageHolder, position: Int) {
        val item = messageStore().activeListOrPlaceholder[position] as ChatMessageItem
        holder.avatar.loadUrlInCircleWithPlaceHolder(
            item.avatar,
            DrawableResources.ic_default_header
        )


        // userType 2 shows the teacher label and userType 3 the assistant label. The else branch
        // clears the text, background and visibility so a recycled view does not keep a label from
        // an earlier row.
        when (item.userType) {
            2 -> {
                holder.label.text = "老师"
                holder.label.setBackgroundResource(DrawableResources.ic_chat_teacher_label)
                holder.label.visibility = View.VISIBLE
            }
            3 -> {
                holder.label.text = "助教"

                holder.label.setBackgroundResource(DrawableResources.ic_chat_help_teacher_label)
                holder.label.visibility = View.VISIBLE
            }
            else -> {
                holder.label.text = ""
                holder.label.background = null
                holder.label.visibility = View.GONE
            }
        }

        holder.name.text = item.nickname ?: ""
        holder.content.text = item.content ?: ""

        bindTimeLabel(holder.time, position)
    }

    fun bindMutedMessage(holder: RecallMessageHolder, position: Int) {
        // Shows fixed muted text and ignores the item at position.
        holder.contentView.text = "您已被禁言"
    }

    fun bindRecalledMessage(holder: RecallMessageHolder, position: Int) {
        val item = messageStore().activeListOrPlaceholder[position] as ChatMessageItem
        // A null revokeName leaves the name empty, so the message still renders.
        holder.contentView.text = "消息被${item.revokeName ?: ""}老师撤回"
    }
}
