/*
 * Binds each chat message as one line of text for the landscape live view. The sender prefix is
 * "我" for the current user and the nickname otherwise. It gains a bracketed type name when
 * user_type is not 1, and in that case, or for the user's own messages, the prefix is tinted.
 */
package com.selvabex.hly.video.lpb

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.util.orZero
import com.selvabex.hly.R
import com.ixrotix.business.data.raw.ChatMessageEntity
import app.session.UserCache
import com.ixrotix.business.widget.FixCountAdapter

/** 直播中 横屏弹幕聊天区 */
class LandscapeChatAdapter : FixCountAdapter<LandscapeViewHolder, ChatMessageEntity>(2000) {

    override fun onBindViewHolder(holder: LandscapeViewHolder, position: Int) {
        val item = items[position]
        val isMine = item.user_id == UserCache.user?.id
        var message = if (isMine) "我" else item.nickname
        val isNotTeacher = item.user_type != 1
        if (isNotTeacher) {
            message = "[${item.getTeacherTypeName()}] $message"
        }
        // Only messages whose user_type is 1 and that are not the user's own stay plain strings
        // without a span.
        holder.messageView.text = if (isMine || isNotTeacher) {
            val content = "${message}：${item.content}"
            SpannableString(content).apply {
                val colorSpan = ForegroundColorSpan(0xFFB8E800.toInt())
                // In this branch message is never null, being "我" or the bracketed string. The +1
                // stretches the colour over the colon: "[X] Tom" (7 chars) is tinted over indices
                // 0 to 8.
                setSpan(colorSpan, 0, ((message?.length).orZero()) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            "${message}：${item.content}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandscapeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_land_living_bullet, parent, false)
        return LandscapeViewHolder(view)
    }
}
