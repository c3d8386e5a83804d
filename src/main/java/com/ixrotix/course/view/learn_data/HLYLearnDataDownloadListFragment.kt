/*
 * Shows a list of courses and lets a tap on a course row expand or collapse that course's wares
 * inline. CourseListTask builds the list request from courseId and refills the adapter with one
 * CourseItem per returned entity, or with the empty cell. onClick routes taps by the tag's first
 * value: 1 toggles a course and 2 opens a ware. Only one course holds child rows at a time,
 * because expanding first removes every row with level above zero and clears every expanded flag.
 * Each adapter change is wrapped in prepareSnapshot and dispatchDiff.
 */
package com.ixrotix.course.view.learn_data

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.list.BaseResponseCell
import app.context.toast.ToastUtil
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import app.ware.list.CourseItem
import app.ware.list.CourseWrapper
import app.ware.list.EmptyItem
import app.ware.list.ItemTag
import app.ware.list.WareItem
import app.media.core.ware.data.WareData
import com.selvabex.huileya.R
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.selvabex.hly.video.plugin.openDetailAfterPermissionRequest
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.WareCourseEntity
import com.ixrotix.business.data.req.GetWareCourseListReq
import com.ixrotix.business.data.resp.GetWareCourseListResp
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat

class HLYLearnDataDownloadListFragment : EasyerListFragment(), View.OnClickListener {

    /**
     * Sent in the list request and passed when opening a ware. It is also the first argument of
     * getWaresByCourse unless statusFilter is 2.
     */
    var courseId: Int? = null
    /**
     * When it is 2, the wares request sends 0 in place of courseId. Any other value, including
     * null, keeps courseId.
     */
    var statusFilter: Int? = null

    private val listTask = CourseListTask()
    override fun getListHelper(): BaseResponseCell = listTask

    /**
     * One instance is shared by every WareItem created on expansion. Being lazy, it is built on
     * first use.
     */
    private val decimalFormat by lazy { DecimalFormat("0.00") } // 保留两位小数

    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
        setupFragmentToolbar(
            this,
            bgRes = R.color.white,
            titleColor = R.color.color_222222
        )
        recyclerView.setBackgroundResource(R.color.white)
        adapter.setEmptyImageRes(com.selvabex.huileya.R.mipmap.ic_learn_data_empty)
    }

    override fun getFooterTextRes(): Int = R.string.home_page_footer_tip

    override fun getModuleName(): String = "APP"

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_learn_data_download
            useDarkStatusTextColor = true
            needImmersion = true
            pageName = getString2(R.string.learn_data)
        }
    }

    override fun onClick(v: View?) {
        // Taps on views without an ItemTag are ignored. The tag's third value must match the row
        // type chosen by its first value, or the tap does nothing.
        val tag = v?.tag as? ItemTag ?: return
        when (tag.first) {
            1 -> {
                val course = tag.third as? CourseItem ?: return
                openOrCloseCourse(course)
            }

            2 -> {
                val ware = tag.third as? WareItem ?: return
                openWare(ware)
            }

            else -> {}

        }
    }

    /**
     * Collapsing only edits the list. Expanding waits for a network call on IO, then edits the
     * list on Main.
     */
    private fun openOrCloseCourse(targetCell: CourseItem) {
        val courseWrapper = targetCell.data as? CourseWrapper
        if (courseWrapper?.expanded == true) {
            // 如果已经展开，收起课程，将课程下的内容都从列表中移除
            adapter.prepareSnapshot()
            // Child rows are found only by level > 0, so this drops children under any course, not
            // only this one.
            adapter.items.removeAll { it.level > 0 }
            courseWrapper?.expanded = false
            adapter.dispatchDiff(true)
        } else {
            // 展开课程, 从服务器上请求数据
            lifecycleScope.launch(Dispatchers.Main) {
                val response = getNetResultWithStatus(Dispatchers.IO) {
                    // With statusFilter 2, the call sends (0, course_id). Otherwise it sends
                    // (courseId, course_id).
                    ApiManager.Instance.userCourseApi.getWaresByCourse(
                        if (statusFilter != null && statusFilter == 2) 0 else courseId,
                        courseWrapper?.entity?.course_id
                    )
                }
                // 先收起之前展开的
                adapter.prepareSnapshot()
                // Runs only after the response arrives, so it also clears rows added by any other
                // expansion that finished meanwhile. Top-level rows return false and stay, but
                // their expanded flag is reset in the same pass.
                adapter.items.removeAll {
                    if (it.level > 0) {
                        true
                    } else {
                        val e = it.data
                        if (e is CourseWrapper && e.expanded) {
                            e.expanded = false
                        }
                        false
                    }
                }
                // This diff is dispatched before indexOf, so index is the course's position in the
                // list without children.
                adapter.dispatchDiff(true)
                // 再展开点击的课程, 将内容添加到点击的课程下
                val index = adapter.items.indexOf(targetCell)
                // index 即 parent
                var childIndex = index + 1
                if (response.netStatus == NetStatus.NORMAL) {
                    val waresDataList = response.data?.list
                    adapter.prepareSnapshot()
                    // index is -1 if the tapped cell left the list while waiting, for example
                    // after a refresh. Then nothing is inserted and expanded stays false.
                    if (index != -1 && !waresDataList.isNullOrEmpty()) {
                        var waresIndex = 0
                        for (ware in waresDataList) {
                            // Each ware is numbered from 1 by ++waresIndex, and rows go right
                            // after the course. For a course at 3 with two wares, rows land at 4
                            // and 5 with numbers 1 and 2.
                            adapter.insertItem(
                                childIndex,
                                WareItem(
                                    WareData(
                                        ++waresIndex,
                                        courseWrapper?.entity?.course_id,
                                        ware
                                    ),
                                    decimalFormat,
                                    this@HLYLearnDataDownloadListFragment
                                )
                            )
                            childIndex++
                        }
                        courseWrapper?.expanded = true
                    } else if (index != -1) {
                        // A null or empty ware list shows a single EmptyItem. The course is still
                        // marked expanded, so the next tap collapses it.
                        adapter.insertItem(childIndex, EmptyItem())
                        courseWrapper?.expanded = true
                    }
                    adapter.dispatchDiff(true)
                } else {
                    // A failed request is shown the same way as an empty result, with one
                    // EmptyItem under the course.
                    adapter.prepareSnapshot()
                    if (index != -1) {
                        adapter.insertItem(childIndex, EmptyItem())
                        courseWrapper?.expanded = true
                    }
                    adapter.dispatchDiff(true)
                }
                // 列表滚动到指定位置
                smoothScrollToPositionSafely(index, recyclerView)
            }
        }
    }

    inner class CourseListTask : BaseResponseCell() {
        override fun getListKey(): String = "user-course/v1/front/ware/user/course/list"
        override fun getItemType(): Class<*> = GetWareCourseListResp::class.java
        override fun buildRequest(): GetWareCourseListReq =
            GetWareCourseListReq(this@HLYLearnDataDownloadListFragment.courseId)

        override fun applyResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            (response as? GetWareCourseListResp)?.let { it ->
                adapter.prepareSnapshot()
                // Clearing replaces every row, so the old CourseWrapper objects and their expanded
                // flags are dropped with them.
                adapter.clear()
                if (it.data?.list.isNullOrEmpty()) {
                    adapter.showEmptyCell()
                } else {
                    // 移除后，重新添加
                    it.data?.list?.forEach { entity: WareCourseEntity ->
                        adapter.add(
                            CourseItem(CourseWrapper(entity), this@HLYLearnDataDownloadListFragment)
                        )
                    }
                }
                adapter.dispatchDiff(true)
            }
        }
    }

    private fun openWare(cell: WareItem) {
        val activity = activity as? BaseActivity ?: return
        val ware = cell.data as? WareData ?: return
        // Only is_lock 1 blocks opening, with a hint toast. Any other value proceeds.
        if (ware.ware.is_lock == 1) {
            ToastUtil.show(R.string.ware_lock_hint)
            return
        }
        // ware.index is the 1-based number given to the ware when its course was expanded.
        openDetailAfterPermissionRequest(
            activity,
            courseId,
            ware.index,
            ware.ware.ware_id,
            ware.ware.name,
            ware.ware.size
        )
    }
}
