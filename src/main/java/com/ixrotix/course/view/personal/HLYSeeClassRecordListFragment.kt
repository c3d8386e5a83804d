/*
 * Shows one page of records for the time range passed in its "status" argument and loads further
 * pages through its own SeeClassRecordListViewModel. It also listens to the activity's shared view
 * model and reloads on filter or delete events. A tap goes through playRecord, which validates the
 * record and asks for a lock check. Playback opens only when the list view model reports
 * "video_not_lock" for the record that was stored.
 */
package com.ixrotix.course.view.personal

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.context.toast.ToastUtil
import app.ui.util.intOrZero
import app.drawable.PlayNavigator
import app.ui.empty.EmptyViewHelper
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.ClassRecordEntity
import com.ixrotix.course.view.personal.adapter.SeeClassRecordAdapter
import com.ixrotix.course.viewmodel.SeeClassRecordListViewModel
import com.ixrotix.course.viewmodel.SeeClassRecordViewModel
import kotlinx.android.synthetic.main.fragment_only_rv.*

class HLYSeeClassRecordListFragment : BaseFragment() {

    // This view model is shared with the activity and the other pages, while listViewModel belongs
    // to this fragment alone.
    lateinit var viewModel: SeeClassRecordViewModel
    lateinit var listViewModel: SeeClassRecordListViewModel
    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.fragment_only_rv
            isUseDarkStatusTextColor = true
        }

    }

    override fun initPage() {
        super.initPage()
        viewModel = getActivityViewModel(SeeClassRecordViewModel::class.java)
        listViewModel = getFragmentViewModel(SeeClassRecordListViewModel::class.java)
        listViewModel.registerLoading(this, mViewDisplay)

        val status = arguments?.getString("status", "") ?: ""
        listViewModel.statusFilter = status
        rvOnly.layoutManager = LinearLayoutManager(rvOnly.context)
        val adapter = SeeClassRecordAdapter(listViewModel.records) { record ->
            playRecord(record)
        }
        // Load-more reuses the saved status and the current switch value, and passes false as the
        // third argument, whereas retry passes true.
        adapter.loadMoreModule.setOnLoadMoreListener {
            listViewModel.loadData(listViewModel.statusFilter, viewModel.getFilterEnabledCode(), false)
        }
        rvOnly.adapter = adapter
        initEvent()
        // The first load follows the switch as it stands, like the later loads.
        listViewModel.loadData(status, viewModel.getFilterEnabledCode())
    }

    private var footerView: View? = null

    // needsReload is set first, even when no adapter is attached, and it stops the load-finish
    // handler from adding the footer again. The inflated footer view is kept and reused for later
    // additions.
    fun showFooter() {
        listViewModel.needsReload = true
        val adapter = rvOnly.adapter as? SeeClassRecordAdapter ?: return
        if (footerView == null) {
            footerView = LayoutInflater.from(context)
                .inflate(
                    R.layout.item_see_class_record_footer,
                    rvOnly,
                    false
                )
        }
        adapter.addFooterView(footerView!!)
    }

    // Shared events are read by content rather than through getContentIfNotHandled, so every page
    // reacts even after the activity has handled an event. Any event, including "finish_activity",
    // removes the footer.
    fun initEvent() {
        viewModel.events.observe(viewLifecycleOwner, Observer<Event<String>> { event ->
            val content = event.content
            removeFooter()
            when (content) {
                "filter_changed", "delete_record_success" -> {
                    listViewModel.loadData(listViewModel.statusFilter, viewModel.getFilterEnabledCode())
                }
            }
        })

        listViewModel.events.observe(viewLifecycleOwner, Observer<Event<String>> { event ->
            when (event.getContentIfNotHandled()) {
                "load_data_finish" -> {
                    val adapter = rvOnly.adapter as? SeeClassRecordAdapter ?: return@Observer
                    // When no more pages remain, the load-more module is ended before it is marked
                    // complete. The empty state then offers a retry only when the load failed.
                    if (!listViewModel.hasMore) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                    adapter.loadMoreModule.loadMoreComplete()
                    EmptyViewHelper.showEmptyState(
                        rvOnly,
                        showRetry = listViewModel.loadFailed,
                        onRetry = {
                            listViewModel.loadData(listViewModel.statusFilter, viewModel.getFilterEnabledCode(), true)
                        }
                    )
                    // All records are loaded: show the end-of-list footer once
                    if (listViewModel.records.isNotEmpty() && !listViewModel.hasMore && !listViewModel.needsReload) {
                        showFooter()
                    }
                    adapter.notifyDataSetChanged()
                }

                "video_not_lock" -> {
                    // selectedRecord was set by playRecord just before the lock check, so this
                    // opens the record the user tapped most recently.
                    selectedRecord?.let { record ->
                        PlayNavigator.openPlayback(activity!!, record)
                    }
                }
            }
        })
    }

    private var selectedRecord: ClassRecordEntity? = null
    // The checks run in order and stop at the first failure, each with its own toast: expired,
    // then deleted, then a live stream that is no longer playing. A record that passes all three
    // is remembered, and its ids go through intOrZero to the lock check.
    private fun playRecord(record: ClassRecordEntity) {
        if (record.isExpired()) {
            ToastUtil.show("课程已过期")
            return
        }

        if (record.isDeleted()) {
            ToastUtil.show("课程已被删除")
            return
        }

        if (record.isLivingStream() && !record.isPlayingLivingStream()) {
            ToastUtil.show("直播已结束")
            return
        }
        selectedRecord = record
        listViewModel.checkLockStatus(
            intOrZero(record.is_live),
            intOrZero(record.live_id),
            intOrZero(record.course_type),
            intOrZero(record.course_id),
            intOrZero(record.excellent_id),
            intOrZero(record.chapter_parent_id),
            intOrZero(record.chapter_id)
        )
    }

    // Clearing needsReload lets the next complete load add the footer again, and removal is
    // skipped when no footer has been inflated yet.
    fun removeFooter(){
        listViewModel.needsReload = false
        val adapter = rvOnly.adapter as? SeeClassRecordAdapter ?: return

        footerView?.let {
            adapter.removeFooterView(it)
        }
    }
}
