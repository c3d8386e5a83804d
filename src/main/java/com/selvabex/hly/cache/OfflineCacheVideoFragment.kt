/*
 * Lists one kind of cached course, filtered by the "video_type" argument, using an activity-scoped
 * OfflineCacheViewModel that is also bound to the layout as the viewModel variable. The course
 * list is built once in initViewModel and shown through an OfflineCacheListAdapter. A
 * "node_select_change" bus listener then cleans the matching course's children, recounts the
 * selection and redraws the list.
 */
package com.selvabex.hly.cache

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.selvabex.hly.viewmodel.OfflineCacheViewModel
import com.alvotec.core.base.BaseFragment
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity
import com.selvabex.huileya.BR
import com.selvabex.huileya.R

class OfflineCacheVideoFragment : BaseFragment() {

    private lateinit var parentViewModel: OfflineCacheViewModel
    private val nodes = mutableListOf<BaseNode>()

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.fragment_offline_cache_video
        mViewConfig.useDarkStatusTextColor = true
        // Binding must be enabled because mBinding is used in initViewModel.
        mViewConfig.useBinding = true
    }

    override fun initViewModel() {
        super.initViewModel()
        parentViewModel = getActivityViewModel(OfflineCacheViewModel::class.java)
        mBinding.setVariable(BR.viewModel, parentViewModel)
        // A missing key yields 0 and null arguments yield null; in either case nodes stays empty.
        val videoType = arguments?.getInt("video_type")
        parentViewModel.courses.value?.let {
            if (it.isNotEmpty()) {
                for (course in it) {
                    if (videoType == 1) {
                        if (course.isVideoCourse()) {
                            nodes.add(course)
                        }
                    } else if (videoType == 2) {
                        if (course.isLiveCourse()) {
                            nodes.add(course)
                        }
                    }
                }
            }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvOfflineCache)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Only the list is passed; every other adapter setting uses its default.
        val adapter = OfflineCacheListAdapter(nodes)
        recyclerView.adapter = adapter


        //课程或者课节的状态变更刷新
        LiveEventBus.get("node_select_change", OfflineCacheNodeEventEntity::class.java)
            .observe(this) {
                // Live-video events are skipped.
                if (it.isLiveVideo == true) return@observe

                // A null selectAll is treated like false, and the loop stops at the first course
                // with a matching id.
                if (it.selectAll != true) {
                    for (node in nodes) {
                        if (node is OfflineCacheCourseEntity)
                            if (node.id == it.id) {
                                parentViewModel.cleanChildNodes(node)
                                break
                            }
                    }
                }
                // Called without the argument that the loaded-cache list passes as true.
                parentViewModel.calculateSelectCount()
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvOfflineCache)
                recyclerView.adapter?.notifyDataSetChanged()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
