/*
 * Shows one kind of cached course in a list and keeps that list in step with an activity-scoped
 * OfflineCacheLoadedViewModel. During initViewModel it subscribes to the view model's events,
 * fills nodes from courses filtered by the "video_type" argument, and attaches an
 * OfflineCacheListAdapter over that same list. It then listens on the "node_select_change" bus
 * channel. Because the adapter and every handler share nodes, deletions and selection changes show
 * up once the adapter is refreshed. requireView() is called throughout, so the view must already
 * exist when initViewModel runs.
 */
package com.selvabex.hly.cache

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.selvabex.hly.viewmodel.OfflineCacheLoadedViewModel
import com.alvotec.core.base.BaseFragment
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.data.resp.SelectBaseExpandNode
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity
import app.drawable.DownloadSelectTreeUtils
import app.drawable.PlayNavigator
import com.selvabex.huileya.R

class OfflineCacheLoadedVideoFragment : BaseFragment() {

    /**
     * Assigned at the start of initViewModel, before any observer or click handler can read it.
     */
    private lateinit var parentViewModel: OfflineCacheLoadedViewModel
    /**
     * Holds only top-level course nodes; the adapter receives this same list object, so changing
     * it and then notifying the adapter changes what is shown.
     */
    private val nodes = mutableListOf<BaseNode>()

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.fragment_only_rv
        mViewConfig.useDarkStatusTextColor = true
    }

    override fun initViewModel() {
        super.initViewModel()

        // 使用Activity级别的共享ViewModel
        parentViewModel =
            getActivityViewModel(OfflineCacheLoadedViewModel::class.java)

        parentViewModel.events.observe(this, Observer {
            when (it.content) {
                "change_edit_status" -> {
                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvOnly)
                    recyclerView.adapter?.let { adapter ->
                        (adapter as? OfflineCacheListAdapter)?.let { listAdapter ->
                            nodes.forEach { node ->
                                if (node is SelectBaseExpandNode) {
                                    // Each course tree gets the negation of editMode; for example,
                                    // with editMode true every course tree is passed false, and
                                    // the adapter's selectMode is then set to true.
                                    DownloadSelectTreeUtils.setSelectRecursively(
                                        node, !parentViewModel.editMode.get()
                                    )
                                }
                            }

                            // 通知Adapter切换选择模式
                            listAdapter.selectMode = parentViewModel.editMode.get()
                        }
                    }
                }

                "get_courses_callback" -> {
                }

                "delete_success" -> {
                    // Selected items are removed first, so the pass below only touches surviving
                    // courses: it flags the last remaining video of each course and resets which
                    // first child shows the corner.
                    DownloadSelectTreeUtils.removeSelectedItems(nodes)
                    if (nodes.isNotEmpty()) {
                        nodes.forEach { node ->
                            (node as? SelectBaseExpandNode)?.let { courseNode ->
                                val videoNodes =
                                    DownloadSelectTreeUtils.getAllLastLevelVideos(courseNode)
                                if (videoNodes.isNotEmpty()) {
                                    // Only the final video in the list is set to true; the flags
                                    // on earlier videos are not cleared here.
                                    videoNodes.last().lastVideoInCourse = true
                                }
                                DownloadSelectTreeUtils.setFirstChildShowCorner(courseNode)
                            }
                        }
                    }

                    // The select count is recomputed from the trimmed tree before the list is
                    // redrawn with setList.
                    parentViewModel.calculateSelectCount(true)
                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvOnly)
                    recyclerView.adapter?.let { adapter ->
                        (adapter as? OfflineCacheListAdapter)?.let { listAdapter ->
                            // 用删除后的数据刷新列表
                            listAdapter.setList(nodes)
                        }
                    }
                }
            }
        })

        // getInt returns 0 for a missing key, and null arguments give null; in both cases no
        // course matches 1 or 2, so nodes stays empty.
        val videoType = arguments?.getInt("video_type")
        // Courses are read once at this point; later changes to the courses value do not add nodes
        // here.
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
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvOnly)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Selection starts off and expansion is allowed; only clicks on VideoSelectBaseExpandNode
        // open the player, while other node types do nothing.
        val adapter = OfflineCacheListAdapter(
            nodes, selectMode = false, allowExpand = true,
            onItemClick = { node ->
                when (node) {
                    is VideoSelectBaseExpandNode -> {
                        // activity!! throws if the fragment is no longer attached when the click
                        // arrives.
                        PlayNavigator.openVideo(
                            activity!!,
                            node,
                            parentViewModel.courseType,
                            parentViewModel.liveCourseId
                        )
                    }
                }
            }
        )
        recyclerView.adapter = adapter

        //课程或者课节的状态变更刷新
        LiveEventBus.get("node_select_change", OfflineCacheNodeEventEntity::class.java)
            .observe(this) {
                // Events marked as live video are ignored by this list.
                if (it.isLiveVideo == true) return@observe

                // When selectAll is not true (including null), child nodes are cleaned only on the
                // first course whose id matches the event's id.
                if (it.selectAll != true) {
                    for (node in nodes) {
                        if (node is OfflineCacheCourseEntity)
                            if (node.id == it.id) {
                                parentViewModel.cleanChildNodes(node)
                                break
                            }
                    }
                }
                // Recounts the selection and redraws the whole list for any handled event, whether
                // or not a course matched.
                parentViewModel.calculateSelectCount(true)
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvOnly)
                recyclerView.adapter?.notifyDataSetChanged()
            }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
