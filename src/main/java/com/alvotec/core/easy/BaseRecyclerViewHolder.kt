/*
 * Caches child views by id for one item view, and holds an optional callback that runs once when
 * the adapter recycles the holder.
 */
package com.alvotec.core.easy

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views: SparseArray<View> = SparseArray<View>()
    private var recycleCallback: RecycleCallback? = null

    fun recycle() {
        // Runs the callback and then clears it, so it fires at most once per setRecycleCallback.
        recycleCallback?.run {
            this.run()
            recycleCallback = null
        }
    }

    fun bindClickListener(targetId: Int, listener: View.OnClickListener?) {
        getView<View>(targetId)?.setOnClickListener(listener)
    }

    fun setRecycleCallback(callback: RecycleCallback?) {
        recycleCallback = callback
    }

    fun setTextAt(targetId: Int, text: CharSequence?) {
        // Null text is shown as empty.
        getView<TextView>(targetId)?.text = (text ?: "")
    }

    fun <T : View> getView(targetId: Int): T {
        // The first lookup for an id uses findViewById and stores the result, and later calls read
        // the cache; the cast is unchecked, so the caller's type must match the view.
        var view = views.get(targetId)
        if (view == null) {
            view = itemView.findViewById(targetId)
            views.put(targetId, view)
        }
        return view as T
    }

    interface RecycleCallback {
        fun run()
    }
}
