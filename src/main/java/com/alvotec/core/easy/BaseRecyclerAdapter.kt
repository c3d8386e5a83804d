/*
 * Keeps a list of BaseContentProvider items, each of which supplies its own view type, view holder
 * and binding, and tells RecyclerView about every change to that list. Mutation methods notify at
 * once unless notifyPaused is set. prepareSnapshot copies the items and sets the flag, so a batch
 * of edits runs silently. dispatchDiff then diffs the snapshot against the current list,
 * dispatches the minimal updates and clears the flag. When filterDuplicates is on, additions pass
 * through isDuplicate or dedupe, which use duplicateChecker or the items' keys.
 */
package com.alvotec.core.easy

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseContentProvider
import com.alvotec.core.log.L
import java.util.concurrent.atomic.AtomicBoolean

open class BaseRecyclerAdapter : RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    var recyclerView: RecyclerView? = null
    /**
     * When true, a single insert is skipped if isDuplicate matches, and batches go through dedupe.
     */
    private var filterDuplicates = false
    private var duplicateChecker: ItemMatcher? = null
    var items = mutableListOf<BaseContentProvider>()
    /**
     * While true, mutations change items without notifying; dispatchDiff and resumeNotify clear
     * it.
     */
    val notifyPaused = AtomicBoolean(false)
    /**
     * Copy of items taken by prepareSnapshot, which dispatchDiff uses as the old list.
     */
    private var snapshot = mutableListOf<BaseContentProvider>()

    fun removeRange(start: Int, end: Int) {
        var from = start
        var to = end
        if (from > to) {
            L.logIssue("start:$from is bigger than end:$to")
            return
        }
        if (from < 0) {
            from = 0
        }
        // Clamps end to the last index, so start 2 and end 10 on five items removes indices 4 down
        // to 2.
        if (to > itemCount - 1) {
            to = itemCount - 1
        }
        if (to >= from) {
            // Removing from the high index down keeps earlier removals from shifting the indices
            // still to be removed.
            for (i in to downTo from) {
                items.removeAt(i)
            }
        }
        if (!notifyPaused.get()) {
            notifyItemRangeRemoved(from, to - from + 1)
        }
    }


    open fun removeItem(item: BaseContentProvider) {
        // An item not in the list gives -1, which remove(position) ignores.
        remove(indexOfItem(item))
    }

    open fun remove(item: BaseContentProvider?) {
        item?.let { removeItem(it) }
    }

    fun replaceAll(datas: List<BaseContentProvider>?) {
        datas ?: return
        val oldCount = items.size
        var newCount = datas.size
        // Items are cleared before dedupe, so isDuplicate sees an empty list and only repeats
        // inside datas are dropped.
        items.clear()
        var newDatas: List<BaseContentProvider>? = datas
        if (filterDuplicates) {
            dedupe(datas)?.let {
                newDatas = it
                newCount = it.size
            }
        }
        items.addAll(newDatas ?: datas)
        if (!notifyPaused.get()) {
            // Old and new sizes map onto ranges: old 5 and new 3 marks rows 0 to 2 changed and
            // removes 2 rows starting at 3.
            if (oldCount == 0) {
                notifyItemRangeInserted(0, newCount)
            } else if (oldCount == newCount) {
                notifyItemRangeChanged(0, newCount)
            } else if (oldCount < newCount) {
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeInserted(oldCount, newCount - oldCount)
            } else {
                notifyItemRangeChanged(0, newCount)
                notifyItemRangeRemoved(newCount, oldCount - newCount)
            }
        }
    }

    fun replaceWithPrefix(prefixCount: Int, newList: MutableList<BaseContentProvider>?, callback: ActionCallback?) {
        if (newList == null) {
            return
        }
        // Copies the first prefixCount current items ahead of newList, which is changed in place;
        // prefixCount must not exceed the current size, since subList rejects that.
        if (prefixCount > 0) {
            val prefix = mutableListOf<BaseContentProvider>().also {
                it.addAll(items.subList(0, prefixCount))
            }
            newList.addAll(0, prefix)
        }
        // Taking the snapshot first silences replaceAll's notifications and lets dispatchDiff
        // compare the old and new lists; the callback runs after the updates are dispatched.
        prepareSnapshot()
        replaceAll(newList)
        dispatchDiff(true)
        callback?.run()
    }

    fun insertItem(position: Int, item: BaseContentProvider?) {
        if (item == null) {
            return
        }
        if (filterDuplicates && isDuplicate(item)) {
            return
        }
        // A position past the end appends, and the notified index is clamped: with size 3,
        // position 10 appends at 3 and notifies 3.
        if (position > items.size) {
            items.add(item)
        } else {
            items.add(position, item)
        }
        if (!notifyPaused.get()) {
            notifyItemInserted(minOf(position, items.size - 1))
        }
    }

    /**
     * 新增一个数据
     */
    fun addItem(item: BaseContentProvider?) {
        if (item == null) {
            return
        }
        if (filterDuplicates && isDuplicate(item)) {
            return
        }
        // Read before the add, so it names the new last index.
        val insertPosition = itemCount
        items.add(item)
        if (!notifyPaused.get()) {
            notifyItemInserted(insertPosition)
        }
    }

    fun add(item: BaseContentProvider?) = addItem(item)

    fun addCell(item: BaseContentProvider?) = addItem(item)

    /**
     * 新增一组数据
     */
    fun addAllAt(position: Int, data: Collection<BaseContentProvider>?) {
        if (data == null) {
            return
        }
        var newItems: List<BaseContentProvider>? = data.toList()
        if (position < 0) {
            return
        }

        if (filterDuplicates) {
            // dedupe drops repeats within data and items already in the list, so fewer rows than
            // data may be inserted.
            newItems = dedupe(newItems)
        }
        newItems?.let {
            items.addAll(position, it)
            if (!notifyPaused.get()) {
                notifyItemRangeInserted(position, it.size)
            }
        }
    }

    /**
     * 新增一组数据
     */
    fun addAll2(data: Collection<BaseContentProvider>?) {
        addAllAt(itemCount, data)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Throws for a position outside the list rather than falling back to a default type.
        return requireNotNull(getItem(position)) { "position:$position" }.getViewType()
    }

    fun prepareSnapshot() {
        val snap = mutableListOf<BaseContentProvider>()
        snap.addAll(items)
        snapshot = snap
        // Pausing here makes every following mutation silent until dispatchDiff runs.
        notifyPaused.set(true)
    }

    fun clearItems() {
        val itemCount = items.size
        items.clear()
        if (!notifyPaused.get()) {
            // Sends a ranged removal using the old count, whereas clear below sends a full
            // data-set change.
            notifyItemRangeRemoved(0, itemCount)
        }
    }

    fun clear() {
        items.clear()
        if (!notifyPaused.get()) {
            notifyDataSetChanged()
        }
    }

    fun dispatchDiff(mapToUiThread: Boolean, detectMoves: Boolean = true) {
        // Cleared before the early return, so passing false only ends the pause and dispatches no
        // updates.
        notifyPaused.set(false)
        if (!mapToUiThread) {
            return
        }
        val start = System.currentTimeMillis()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return snapshot.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                L.trace("are items the same")
                val oldItem = snapshot[oldItemPosition]
                val newItem = items[newItemPosition]
                return oldItem?.isSameItem(newItem) ?: false
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                L.trace("are contents the same")
                val oldItem = snapshot[oldItemPosition]
                val newItem = items[newItemPosition]
                val isTheSame = oldItem.isContentSame(newItem)
                if (isTheSame){
                    // When contents match, the old instance replaces the new one in items and is
                    // told so through onReused, so the provider that is already bound is kept.
                    items[newItemPosition] = oldItem
                    oldItem.onReused()
                }

                return isTheSame
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                L.trace("getChangePayload")
                val oldItem = snapshot[oldItemPosition]
                val newItem = items[newItemPosition]
                // A null payload from the old provider becomes false.
                return oldItem?.getChangePayload(newItem) ?: false
            }
        }, detectMoves)
        val end = System.currentTimeMillis()
        // The two logged timings are the diff calculation and the dispatch.
        diff.dispatchUpdatesTo(this)
        L.timing("caldiff:${end - start}ms dispatch:${System.currentTimeMillis() - end}ms")
    }

    fun resumeNotify() {
        notifyPaused.set(false)
        // Alternative to dispatchDiff: ends the pause and redraws everything without diffing.
        notifyDataSetChanged()
    }

    fun dedupe(data: Collection<BaseContentProvider>?): List<BaseContentProvider>? {
        data ?: return null
        val newList = mutableListOf<BaseContentProvider>()
        // First pass drops repeats within data, by duplicateChecker when it is set and otherwise
        // by equals, keeping the first of each.
        if (duplicateChecker != null) {
            data.forEach {
                var isDuplicate = false
                for (existItem in newList) {
                    if (duplicateChecker?.matches(it, existItem) == true) {
                        isDuplicate = true
                        break
                    }
                }
                if (!isDuplicate) {
                    newList.add(it)
                }
            }
        } else {
            data.forEach {
                if (!newList.contains(it)) {
                    newList.add(it)
                }
            }
        }

        // Second pass drops entries that isDuplicate finds already in items.
        val iterator = newList.iterator()
        while (iterator.hasNext()) {
            if (isDuplicate(iterator.next())) {
                iterator.remove()
            }
        }
        return newList
    }

    fun findPositionByType(viewType: Int): Int {
        for (index in 0 until itemCount) {
            // Linear scan for the first item with this view type; returns -1 when there is none.
            if (getItem(index)?.getViewType() == viewType) {
                return index
            }
        }
        return -1
    }

    fun getItem(position: Int): BaseContentProvider? {
        val itemCount = itemCount
        return if (position in 0 until itemCount) items[position] else null
    }

    val dataList: MutableList<BaseContentProvider>
        get() = items

    fun indexOfItem(item: BaseContentProvider): Int {
        return items!!.indexOf(item)
    }

    fun indexOf(item: BaseContentProvider?): Int = items.indexOf(item)

    fun isDuplicate(item: BaseContentProvider?): Boolean {
        item ?: return false
        if (items.isEmpty()) {
            return false
        }
        items.forEach {
            // An item counts as a duplicate if duplicateChecker says so or its matchesKey accepts
            // the existing item's key.
            if (duplicateChecker?.matches(item, it) == true) {
                return true
            }
            if (item.matchesKey(it.getKey())) {
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // Each bind attaches this adapter and the current RecyclerView to the provider before it
        // binds the holder.
        getItem(position)?.run {
            attachAdapter(this@BaseRecyclerAdapter)
            attachRecyclerView(recyclerView)
            onBind(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        // The parent is stored as recyclerView for later binds.
        recyclerView = parent as? RecyclerView
        // The holder is built by the first item with this view type; if none exists, getItem(-1)
        // gives null and checkNotNull throws.
        var item = getItem(findPositionByType(viewType))?.createViewHolder(parent)
        return checkNotNull(item) {
            "BaseRecyclerAdapter createViewHolder fail "
        }
    }

    open fun detach() {
        // Releases each provider and drops the view reference, but the items stay in the list.
        items.forEach {
            it?.release()
        }
        recyclerView = null
    }


    override fun onViewRecycled(holder: BaseRecyclerViewHolder) {
        super.onViewRecycled(holder)
        // Lets the holder run and clear its recycle callback.
        holder.recycle()
    }

    open fun remove(position: Int) {
        if (position in 0 until itemCount) {
            items.removeAt(position)
            if (!notifyPaused.get()) {
                notifyItemRemoved(position)
            }
        }
    }

    interface ItemMatcher {
        /**
         * Returning true marks newItem as a duplicate of oldItem.
         */
        fun matches(newItem: Any?, oldItem: Any?): Boolean
    }

    interface ActionCallback {
        /**
         * Called by replaceWithPrefix after the diff has been dispatched.
         */
        fun run()
    }

}
