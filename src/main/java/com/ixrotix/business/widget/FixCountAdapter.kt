/*
 * Base RecyclerView adapter whose item count is the size of its mutable items list. Subclasses
 * fill items and supply holder creation and binding.
 */
package com.ixrotix.business.widget

import androidx.recyclerview.widget.RecyclerView

abstract class FixCountAdapter<VH : RecyclerView.ViewHolder, T>(count: Int = 2000) : RecyclerView.Adapter<VH>() {
    val items: MutableList<T> = ArrayList()

    override fun getItemCount(): Int {
        return items.size;
    }
}
