/*
 * Holder base for MultiTypeAdapter: bind receives the position and the full list, and payload
 * updates do nothing unless overridden.
 */
package com.alvotec.core.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MultiTypeHolder<Data>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(position: Int, items: List<Data>)

    open fun bindPayloads(data: Data, payloads: List<Any?>) {}
}
