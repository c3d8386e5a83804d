/*
 * Renders chat messages for the landscape player from the message store in the base class.
 * onBindViewHolder chooses a layout by messageType: 4 for recalled, 5 for muted, and any other
 * value for an ordinary chat line. A chat line gets a role label for userType 2 or 3, which the
 * Chinese code comment gives as teacher and assistant. The nickname is coloured by role and the
 * content is appended after it.
 */
package com.selvabex.hly.video.plugin

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvabex.huileya.R
import app.drawable2.HighlightSpan
import app.living.chat.ChatMessageItem
import app.ui.util.dpToPx

class LandscapeMessageAdapter : MessageAdapter<LandscapeMessageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandscapeMessageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_landscape_message, parent, false)
        return LandscapeMessageHolder(view)
    }

    /**
     * Count and binding both read getActiveList on each call, so the two stay consistent only
     * while that list is unchanged between them.
     */
    override fun getItemCount(): Int = messageStore().getActiveList().size

    override fun onBindViewHolder(holder: LandscapeMessageHolder, position: Int) {
        val item = messageStore().getActiveList()[position]
        // Each branch sets the label visibility, text colour and background, because recycled
        // holders may still carry state from another message type.
        when (item.messageType) {
            4 -> bindRecalledMessage(item, holder)
            5 -> bindMutedMessage(item, holder)
            else -> bindChatMessage(item, holder)
        }
    }

    fun bindChatMessage(message: ChatMessageItem, holder: LandscapeMessageHolder) {
        val labelText = StringBuilder()
        // 2 为老师，3 为助教
        when (message.userType) {
            2 -> {
                // Two leading spaces reserve the start of the text. A HighlightSpan later covers
                // the first of them, and the nickname begins at offset 2.
                labelText.append("  ")
                holder.labelView.text = "老师"
                holder.labelView.setBackgroundResource(R.mipmap.ic_chat_land_teacher_label)
                holder.labelView.visibility = View.VISIBLE
            }
            3 -> {
                labelText.append("  ")
                holder.labelView.text = "助教"
                holder.labelView.setBackgroundResource(R.mipmap.ic_chat_land_help_teacher_label)
                holder.labelView.visibility = View.VISIBLE
            }
            else -> {
                // INVISIBLE rather than GONE, so the label still takes its layout space.
                holder.labelView.visibility = View.INVISIBLE
            }
        }
        labelText
                .append(message.nickname.orEmpty())
                .append(" ")
                .append(message.content.orEmpty())
        holder.messageView.setTextColor(0xFFFFFFFF.toInt())
        holder.contentLayout.setBackgroundResource(R.drawable.landscape_chat_bg)
        holder.messageView.text = with(SpannableString(labelText.toString())) {
            val color = when (message.userType) {
                2 -> {
                    // The span covers only character 0, one of the reserved spaces.
                    setSpan(HighlightSpan(dpToPx(32)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    0xFFDDFFA8
                }
                3 -> {
                    setSpan(HighlightSpan(dpToPx(32)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    0xFFD5C0FF
                }
                else -> 0xFFFFFBA8
            }.toInt()
            // The offset must equal the number of spaces prepended above, or the colour span would
            // miss the nickname.
            val offset = when (message.userType) {
                2 -> 2
                3 -> 2
                else -> 0
            }
            // Worked example: a teacher "Amy" writing "hi" gives "  Amy hi", and the colour covers
            // 2 to 5, which is "Amy". Another user's text is "Amy hi" with colour from 0 to 3.
            setSpan(ForegroundColorSpan(color), offset, offset + message.nickname.orEmpty().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            this
        }
    }

    fun bindRecalledMessage(message: ChatMessageItem, holder: LandscapeMessageHolder) {
        holder.contentLayout.setBackgroundResource(R.drawable.landscape_chat_other_bg)
        holder.messageView.setTextColor(0xFFBDBDBD.toInt())
        // The revoker's name is built into the notice and may be empty.
        holder.messageView.text = "消息被${message.revokeName.orEmpty()}老师撤回"
        holder.labelView.visibility = View.INVISIBLE
    }

    fun bindMutedMessage(message: ChatMessageItem, holder: LandscapeMessageHolder) {
        holder.contentLayout.setBackgroundResource(R.drawable.landscape_chat_other_bg)
        holder.messageView.setTextColor(0xFFBDBDBD.toInt())
        holder.messageView.text = "您已被禁言"
        holder.labelView.visibility = View.INVISIBLE
    }
}
