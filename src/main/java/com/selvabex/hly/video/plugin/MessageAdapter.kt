/*
 * Base adapter that creates one BulletMessageStore per instance and exposes it through both
 * messages and messageStore().
 */
package com.selvabex.hly.video.plugin

import androidx.recyclerview.widget.RecyclerView
import app.living.chat.BulletMessageStore

abstract class MessageAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val messages = BulletMessageStore()

    fun messageStore(): BulletMessageStore = messages
}
