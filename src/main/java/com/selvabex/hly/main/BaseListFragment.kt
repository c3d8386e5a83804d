/*
 * A base fragment for pull-to-refresh lists that subclasses fill through initData, setupAdapter
 * and the loadRequest lambda. initPage calls initData and then setupAdapter before wiring the
 * recycler, so the adapter must exist by then to be attached. loadData runs loadRequest on the IO
 * dispatcher, then back on Main merges the result into dataList, advances page, recomputes hasMore
 * and switches between the empty and no-network overlays. Finally it refreshes the adapter and its
 * load-more module. page, hasMore and dataList are shared state that persists across calls.
 */
package com.selvabex.hly.main

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.hly.cache.ext.TopItemDecoration
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.dimen as DimenRes
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.ui.util.floatOrZero
import app.ui.util.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseListFragment<E> : BaseFragment() {

    var adapter: BaseQuickAdapter<E, BaseViewHolder>? = null
    val dataList: MutableList<E> = ArrayList()
    /**
     * Starts at 1, is reset to 1 on pull-to-refresh and goes up after each successful response.
     * loadData passes it nowhere, so loadRequest must read it itself.
     */
    var page = 1
    var hasMore = true
    /**
     * Invoked on the IO dispatcher, so it must not touch views. While it is null, loadData does
     * nothing.
     */
    var loadRequest: (() -> BaseListResponse<E>)? = null

    override fun initPage() {
        super.initPage()
        initData()
        setupAdapter()

        // The resource dimension in pixels is used as the gap between rows.
        val dimensionPixelSize = resources.getDimension(DimenRes.dimen_8_dp)
        setupRecycler(dimensionPixelSize)
        requireView().findViewById<FixBugSwipeRefreshLayout>(IdRes2.swipe).also {
            it.setColorSchemeResources(ColorRes2.colorPrimary)
            it.setOnRefreshListener {
                page = 1
                loadData()
            }
        }
    }

    override fun initViewConfig() {
        mViewConfig.also {
            it.setLayoutId(LayoutRes.fragment_base_list)
            it.setUseDarkStatusTextColor(true)
        }
    }

    abstract fun setupAdapter()

    abstract fun initData()

    open fun setupRecycler(spacing: Float?) {
        adapter?.also {
            requireView().findViewById<RecyclerView>(IdRes2.rv).apply {
                layoutManager = LinearLayoutManager(context)
                // A null or non-positive spacing skips the decoration. With no adapter set,
                // neither the layout manager nor the adapter is attached.
                if (spacing.floatOrZero() > 0f) {
                    addItemDecoration(TopItemDecoration(spacing.floatOrZero()))
                }
                adapter = it
            }
        }
    }

    /**
     * true replaces the list and drives the swipe spinner; false appends the next page.
     */
    fun loadData(refresh: Boolean = true) {
        if (loadRequest == null) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (refresh) {
                requireView().findViewById<FixBugSwipeRefreshLayout>(IdRes2.swipe).isRefreshing = true
            }
            val response = withContext(Dispatchers.IO) {
                // Any exception is printed and turned into null, so it takes the same path as
                // having no response.
                try {
                    loadRequest?.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            if (response == null) {
                // On failure, existing items stay on screen and the no-network view appears only
                // when nothing has been loaded yet.
                if (dataList.isEmpty()) {
                    showNoNetView()
                }
            } else {
                if (response.isSuccess()) {
                    // Clearing happens only after a successful response, so a failed refresh keeps
                    // the old items.
                    if (refresh) {
                        if (!dataList.isEmpty()) {
                            dataList.clear()
                        }
                    }

                    response.data?.list?.also {
                        if (it.isNotEmpty()) {
                            dataList.addAll(it)
                        }
                    }
                    // page advances even when the returned list is empty.
                    page++

                    response.data?.pagination?.total?.also {
                        val total = it.toInt()
                        // For example, a total of 120 with 100 items loaded leaves hasMore true.
                        hasMore = total > dataList.size
                    }
                    // A page shorter than 50 items, or a missing list counted as 0, forces hasMore
                    // to false whatever the total says.
                    if ((response.data?.list?.size).intOrZero() < 50) {
                        hasMore = false
                    }
                }
                // Runs for unsuccessful responses too, so an empty list still shows the empty
                // view.
                if (dataList.isEmpty()) {
                    showEmptyView()
                } else {
                    hideEmptyAndNoNetViews()
                }
            }
            if (refresh) {
                requireView().findViewById<FixBugSwipeRefreshLayout>(IdRes2.swipe).isRefreshing = false
            }
            adapter?.notifyDataSetChanged()
            adapter?.also {
                // hasMore keeps its previous value when the response was null or unsuccessful.
                // loadMoreComplete is called in every case.
                if (!hasMore) {
                    it.loadMoreModule.loadMoreEnd(true)
                }
                it.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * These three helpers keep the empty and no-network overlays mutually exclusive.
     */
    private fun showEmptyView() {
        requireView().findViewById<ConstraintLayout>(IdRes2.emptyDataView).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(IdRes2.noNetView).visibility = View.GONE
    }

    private fun showNoNetView() {
        requireView().findViewById<ConstraintLayout>(IdRes2.emptyDataView).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(IdRes2.noNetView).visibility = View.VISIBLE
    }

    private fun hideEmptyAndNoNetViews() {
        requireView().findViewById<ConstraintLayout>(IdRes2.emptyDataView).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(IdRes2.noNetView).visibility = View.GONE
    }
}
