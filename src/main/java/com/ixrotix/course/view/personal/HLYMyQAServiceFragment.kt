/*
 * Shows one list of question-and-answer service items, filtered by a status read from the fragment
 * arguments. The view model is fetched at activity scope, so fragments in the same activity share
 * one list and its load state. The adapter starts from the current filtered list. Each later
 * change of qaList re-filters it into that same adapter and refreshes the empty view.
 */
package com.ixrotix.course.view.personal

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import app.ui.empty.EmptyViewHelper
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseFragment
import com.ixrotix.course.view.personal.adapter.MyQAServiceAdapter
import com.ixrotix.course.viewmodel.MyQAServiceViewModel
import kotlinx.android.synthetic.main.fragment_only_rv.*

class HLYMyQAServiceFragment : BaseFragment() {
    lateinit var viewModel: MyQAServiceViewModel
    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.fragment_only_rv)
        mViewConfig.setUseDarkStatusTextColor(true)
    }

    override fun initPage() {
        super.initPage()
        viewModel = getActivityViewModel(MyQAServiceViewModel::class.java)
        // A missing arguments bundle or status key filters by status 0.
        val status = arguments?.getInt("status") ?: 0
        viewModel.qaList.observe(this, Observer {
            rvOnly.adapter?.let {
                (it as? MyQAServiceAdapter)?.run {
                    setNewInstance(viewModel.filterByStatus(status))
                    // The retry action is offered only when viewModel.loadFailed is true, and it
                    // calls loadData again.
                    EmptyViewHelper.showEmptyState(rvOnly, showRetry = viewModel.loadFailed){
                        viewModel.loadData()
                    }
                }
            }
        })
        rvOnly.run {
            layoutManager = LinearLayoutManager(context)
            adapter = MyQAServiceAdapter(viewModel.filterByStatus(status))
            // 16dp above the first item and below every item
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val space = DisplayUtils.instance.dpToPx(context, 16f)
                    outRect.run {
                        if (parent.getChildAdapterPosition(view) == 0) {
                            top = space
                        } else {
                            top = 0
                        }
                        // Only position 0 gets a top offset, so the gap between neighbouring items
                        // is 16dp rather than 32dp.
                        bottom = space
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
