/*
 * Keeps a recycler list in one of several states by inserting a single state cell (empty, error,
 * loading, placeholder or no-more) into the adapter's list, and keeps the item decoration and an
 * optional SwipeRefreshLayout in step with it. The show...Cell methods clear the list, drop the
 * decoration and add one cell. The ...KeepingHeader variants first keep the leading headerCount
 * items as headers. Removing the loading cell through either remove overload stops the refresh
 * spinner, and updateItemDecoration puts the decoration back only once no empty, error or loading
 * cell is left.
 */
package com.alvotec.core.easy

import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.list.BaseContentProvider
import app.list.EmptyStateProvider as EmptyCell
import app.list.ErrorCell
import app.list.LoadMoreCell
import app.list.LoadingCell
import app.list.NoMoreCell
import app.ui.util.getString2

class LmAdapter : BaseRecyclerAdapter() {

    /**
     * 占用1个item的空数据
     */
    var emptyCell: BaseContentProvider? = EmptyCell()

    var errorCell: BaseContentProvider? = ErrorCell()

    /**
     * The cell that isPlaceholderShown looks for; while it is in the list the fragment's
     * canLoadMore returns false.
     */
    var placeholderCell: BaseContentProvider? = LoadMoreCell()

    /**
     * The identity of this instance matters: both remove overloads compare against it with === to
     * decide whether to stop the refresh spinner.
     */
    val loadingCell: BaseContentProvider? = LoadingCell()

    val noMoreCell: BaseContentProvider? = NoMoreCell()

    /**
     * Set by setRefreshLayout and cleared by detach; every use is null-safe, so the spinner calls
     * do nothing before it is set or after detach.
     */
    private var refreshLayout: SwipeRefreshLayout? = null

    var itemDecoration: RecyclerView.ItemDecoration? = null


    /**
     * empty，有图和文字提示
     */
    fun showEmptyCell(clear: Boolean = true) {
        // Returns early so that a repeated call neither clears the list nor adds a second empty
        // cell.
        if (isEmptyShown) {
            return
        }

        // With clear false, the existing items stay and the empty cell is appended after them.
        if (clear) {
            clearItems()
        }
        removeItemDecoration()
        add(emptyCell)
    }

    val emptyCellProvider: EmptyCell
        get() = emptyCell as EmptyCell

    val errorCellProvider: ErrorCell
        get() = errorCell as ErrorCell

    /**
     * Takes the empty cell out and puts the decoration back, but only if no other state cell
     * remains.
     */
    fun showEmptyView() {
        remove(emptyCell)
        updateItemDecoration()
    }

    fun showErrorCell() {
        if (isErrorShown) {
            return
        }
        clearItems()
        removeItemDecoration()
        add(errorCell)
    }

    fun showErrorView() {
        remove(errorCell)
        updateItemDecoration()
    }

    /**
     * Only removes the placeholder cell; nothing is added.
     */
    fun showPlaceholder() {
        remove(placeholderCell)
    }

    fun showLoadingCell() {
        if (isLoadingShown) {
            return
        }
        clearItems()
        removeItemDecoration()
        add(loadingCell)
        // Showing the loading cell also turns the spinner on, and removing the loading cell later
        // turns it off.
        startRefreshing()
    }

    fun showLoadingView() {
        remove(loadingCell)
        updateItemDecoration()
    }

    val isEmptyShown: Boolean
        get() = dataList.contains(emptyCell)

    val isErrorShown: Boolean
        get() = dataList.contains(errorCell)

    /**
     * Checks the item before super removes it, because after removal the position refers to a
     * different item or to none.
     */
    override fun remove(position: Int) {
        if (getItem(position) === loadingCell) {
            refreshLayout?.run {
                isRefreshing = false
            }
        }
        super.remove(position)
    }

    override fun remove(item: BaseContentProvider?) {
        if (item === loadingCell) {
            refreshLayout?.run {
                isRefreshing = false
            }
        }
        super.remove(item)
    }

    val isPlaceholderShown: Boolean
        get() = indexOf(placeholderCell) != -1

    val isLoadingShown: Boolean
        get() = dataList.contains(loadingCell)

    val isNoMoreShown: Boolean
        get() = dataList.contains(noMoreCell)

    override fun onViewAttachedToWindow(holder: BaseRecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        // Only staggered grids are handled here; GridLayoutManager gets its full-row spans from
        // the lookup set in onAttachedToRecyclerView.
        if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val type = holder.itemViewType
            val item = getItem(holder.adapterPosition)
            // The five listed view types fill a whole row, and all other types keep the span the
            // layout manager gives them.
            if (type == Int.MIN_VALUE || type == -0x7fffffff || type == -0x7ffffffd
                || type == -0x7ffffffc || type == -0x7ffffffe ) {
                val layoutParams: StaggeredGridLayoutManager.LayoutParams =
                    holder.itemView!!.layoutParams as StaggeredGridLayoutManager.LayoutParams
                layoutParams.isFullSpan = true
            }
        }
    }

    fun updateItemDecoration() {
        // With nothing in the list, the decoration is left as it is.
        if (dataList.size == 0) {
            return
        }

        // Any empty, error or loading cell in the list keeps the decoration off while that state
        // is showing.
        for (item in dataList) {
            if (item is EmptyCell) {
                return
            }
            if (item is ErrorCell) {
                return
            }
            if (item is LoadingCell) {
                return
            }
        }

        // Removing before adding keeps the same decoration from being registered twice when this
        // method runs repeatedly.
        removeItemDecoration()
        val itemDeco = itemDecoration
        val recycler = recyclerView
        if (itemDeco != null && recycler != null) {
            recycler.addItemDecoration(itemDeco)
        }
    }

    fun removeItemDecoration() {
        val itemDeco = itemDecoration
        val recycler = recyclerView
        if (itemDeco != null && recycler != null) {
            // Only itemDecoration is removed; other decorations on the RecyclerView are left in
            // place.
            recycler.removeItemDecoration(itemDeco)
        }
    }

    /**
     * Goes through emptyCellProvider, so it throws if emptyCell is null or not an EmptyCell.
     */
    fun setEmptyImageRes(resId: Int) {
        emptyCellProvider!!.setIconRes(resId)
    }

    fun setErrorImageRes(resId: Int) {
        errorCellProvider!!.setBackgroundResId(resId)
    }

    /**
     * The 'headerCount' represents Visible HeaderView Count
     */
    fun showEmptyKeepingHeader(headerCount: Int) {
        // Negative counts are rejected up front; a count larger than the list size makes subList
        // throw instead.
        if (headerCount < 0) throw IndexOutOfBoundsException("keepHeaderCount out of Bounds")
        val headerViews: List<BaseContentProvider>
        // An empty list has no headers to keep, so items is simply reset.
        if (dataList.isEmpty()) {
            headerViews = ArrayList()
            items = ArrayList(headerViews)
        } else {
            // the former 'headerCount' data must be headerView which location between 0 - 'headerCount'
            headerViews = dataList.subList(0, headerCount)
            // Items is reset and the first headerCount entries are added back. For example, with
            // headerCount 2 and the list [h1, h2, a, b], the list becomes [h1, h2] before the
            // empty cell is appended.
            items = ArrayList()
            dataList.addAll(headerViews)
        }
        // These removals clear any other state cell that was among the kept headers;
        // remove(loadingCell) goes through the override, so the spinner stops as well.
        dataList.remove(errorCell)
        dataList.remove(placeholderCell)
        remove(loadingCell)
        dataList.remove(noMoreCell)

        // Tells the empty cell how many header items come before it.
        emptyCellProvider.setHeaderCount(headerCount)
        add(emptyCell)
        removeItemDecoration()
        // No notify is sent while notifyPaused is set.
        if (!notifyPaused.get()) {
            notifyDataSetChanged()
        }
    }

    /**
     * A strResId of 0 or below passes null text, which leaves the empty cell's current tip text
     * unchanged.
     */
    fun showEmptyWithTextRes(headerCount: Int, iconResId: Int, strResId: Int) {
        if (strResId > 0)
            showEmptyWithImageAndText(headerCount, iconResId, getString2(strResId))
        else showEmptyWithImageAndText(headerCount, iconResId, null)
    }

    fun showEmptyWithImageAndText(
        headerCount: Int,
        iconResId: Int,
        textResId: String?
    ) {
        if (headerCount < 0)
            throw IndexOutOfBoundsException("keepHeaderCount out of Bounds")

        // the former 'headerCount' data must be headerView which location between 0 - 'headerCount'
        val headerViews: List<BaseContentProvider> = dataList.subList(0, headerCount)
        items = ArrayList()
        dataList.addAll(headerViews)

        dataList.remove(errorCell)
        dataList.remove(placeholderCell)
        remove(loadingCell)
        dataList.remove(noMoreCell)
        emptyCellProvider.setHeaderCount(headerCount)
        // A zero icon or null text keeps the value already set on the empty cell.
        if (iconResId != 0) emptyCellProvider.setIconRes(iconResId)
        if (textResId != null) emptyCellProvider.setTipText(textResId)

        add(emptyCell)
        removeItemDecoration()
        if (!notifyPaused.get())
            notifyDataSetChanged()
    }

    /**
     * Follows the same header-keeping steps as showEmptyKeepingHeader but ends with the error
     * cell. stringResId and actionId are plain strings passed straight to the error cell.
     */
    fun showErrorKeepingHeader(headerCount: Int, stringResId: String?, actionId: String?) {
        if (headerCount < 0)
            throw IndexOutOfBoundsException("keepHeaderCount out of Bounds")
        val headerViews: List<BaseContentProvider>
        if (dataList.isEmpty()) {
            headerViews = ArrayList()
            items = ArrayList(headerViews)
        } else {
            // the former 'headerCount' data must be headerView which location between 0 - 'headerCount'
            headerViews = dataList.subList(0, headerCount)
            items = ArrayList()
            dataList.addAll(headerViews)
        }

        dataList.remove(emptyCell)
        dataList.remove(placeholderCell)
        remove(loadingCell)
        dataList.remove(noMoreCell)

        errorCellProvider.setPosition(headerCount)
        errorCellProvider.setErrorText(stringResId)
        errorCellProvider.setRetryText(actionId)
        // Adds directly to dataList rather than through add, and relies on the
        // notifyDataSetChanged below to refresh the view.
        dataList.add(errorCellProvider)
        removeItemDecoration()
        if (!notifyPaused.get())
            notifyDataSetChanged()
    }

    fun showLoadingKeepingHeader(headCount: Int) {
        if (headCount < 0)
            throw IndexOutOfBoundsException("keepHeaderCount out of Bounds")
        // With no headers this becomes the plain loading state, which also clears the list.
        if (headCount == 0) {
            showLoadingCell()
            return
        }

        val headerViews: List<BaseContentProvider>
        if (dataList.isEmpty()) {
            headerViews = ArrayList()
            items = ArrayList(headerViews)
        } else {
            // the former 'headerCount' data must be headerView which location between 0 - 'headerCount'
            headerViews = dataList.subList(0, headCount)
            items = ArrayList()
            dataList.addAll(headerViews)
        }

        dataList.remove(errorCell)
        dataList.remove(placeholderCell)
        dataList.remove(emptyCell)

        (loadingCell as LoadingCell).setPosition(headCount)
        dataList.add(loadingCell)
        // The loading cell goes last, after the kept headers, and the spinner starts after the
        // list is redrawn.
        notifyDataSetChanged()

        removeItemDecoration()
        startRefreshing()
    }

    fun showNoMoreWithTextRes(strResId: Int) {
        if (strResId == 0) showNoMore(null)
        else showNoMore(getString2(strResId))
    }

    fun showNoMore(text: String?) {
        // At most one no-more cell is added, and none while the empty cell is shown.
        if (dataList.contains(noMoreCell) || dataList.contains(emptyCell)) {
            return
        }
        // Null or empty text keeps the text the no-more cell already has.
        if (text != null && !TextUtils.isEmpty(text)) {
            (noMoreCell as NoMoreCell).setText(text)
        }
        add(noMoreCell)
    }

    fun setRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        this.refreshLayout = refreshLayout
    }

    fun startRefreshing() {
        refreshLayout?.run {
            isRefreshing = true
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored so that updateItemDecoration and removeItemDecoration can reach the RecyclerView;
        // until this runs, both do nothing.
        this.recyclerView = recyclerView

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Each of the five listed view types takes the full spanCount. With spanCount 3, for
            // example, a state cell gets span 3 and an ordinary item gets 1.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    val item = getItem(position)
                    return if (type == Int.MIN_VALUE || type == -0x7fffffff ||
                        type == -0x7ffffffe || type == -0x7ffffffd
                        || type == -0x7ffffffc) layoutManager.spanCount else 1
                }
            }
        }
    }

    override fun detach() {
        super.detach()
        // Drops the refresh layout reference so the adapter no longer drives the spinner after
        // detaching.
        refreshLayout = null
    }
}
