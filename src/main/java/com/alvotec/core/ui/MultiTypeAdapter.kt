/*
 * Base RecyclerView adapter over a public mutable items list of MultiData subtypes. Subclasses map
 * each item to a view type, each view type to a layout resource inflated into the parent without
 * attaching, and each view to a MultiTypeHolder. Full binds pass the position and the whole list;
 * payload binds pass only the item.
 */
package com.alvotec.core.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description 多种item类型的adapter
 */
abstract class MultiTypeAdapter<Data : MultiData> : RecyclerView.Adapter<MultiTypeHolder<Data>>() {

    val items = mutableListOf<Data>()

    override fun onBindViewHolder(holder: MultiTypeHolder<Data>, position: Int) {
        holder.bind(position, items)
    }

    override fun onBindViewHolder(
        holder: MultiTypeHolder<Data>,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Empty payloads fall back to a full bind; otherwise bindPayloads runs, and it does
        // nothing unless a holder overrides it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPayloads(items[position], payloads)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeHolder<Data> {
        val view =
            LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return createViewHolder(view, viewType)
    }

    abstract fun createViewHolder(view: View, viewType: Int): MultiTypeHolder<Data>

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun getViewType(data: Data): Int

}
