package com.alvotec.core.ui

import androidx.recyclerview.widget.RecyclerView

abstract class MultiTypeHolder<Data> protected constructor() : RecyclerView.ViewHolder(null) {
    abstract fun bind(position: Int, items: List<Data>)

    /**
     * The default ignores payloads, so partial updates change nothing unless overridden.
     */
    open fun bindPayloads(data: Data, payloads: List<Any?>) {}
}
