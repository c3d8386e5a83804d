/*
 * Lists the courseware files of a live session and opens a file when the user taps its row.
 * WareListLoader builds the page request from the public id fields and turns each WareEntity in
 * the response into a WareItem row numbered from 1. A row shows the file name, its size in MB, the
 * update time and a divider. Each row's view is tagged with its WareWrapper, and a click is routed
 * back to this fragment's onClick, which either opens the detail or shows a lock hint. The id
 * fields must be set before the list loads, because buildRequest and row creation read them.
 */
package com.selvabex.hly.video.plugin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.huileya.R
import app.context.toast.ToastUtil
import app.device.TimeUtils
import app.list.BaseContentProvider
import app.list.BaseResponseCell
import app.living.chat.LiveWareItem as WareWrapper
import app.list.BaseListPresenter
import app.ui.util.formatString
import app.ui.util.intOrZero
import app.ui.util.toVisibility
import com.selvabex.hly.course.after.toPositiveOrZero
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.ixrotix.business.data.raw.WareEntity
import com.ixrotix.business.data.req.GetWareByLiveReq
import com.ixrotix.business.data.resp.GetWareByLiveResp
import java.lang.reflect.Type
import java.text.DecimalFormat

class HLYVideoLearnDataFragment : EasyerListFragment(), View.OnClickListener {
    override fun initPage() {
        super.initPage()
        recyclerView.setBackgroundResource(R.color.color_F8F8F9)
    }

    override fun initViewConfig() {
        super.initViewConfig()
        mViewConfig.setChildFragmentConfig()
    }


    /**
     * These ids are read whenever a request or row is built. pageIndex goes through
     * toPositiveOrZero, while the other ids are passed on as they are, including null.
     */
    var subjectId: Int? = null
    var pageIndex: Int? = null
    var liveId: Int? = null
    var classId: Int? = null

    /**
     * A single "0.00" format is shared by all rows, so 1.5 MB shows as "1.50".
     */
    private val formatHolder: DecimalFormat by lazy { DecimalFormat("0.00") }

    private val listLoader: WareListLoader = WareListLoader()

    override fun getListHelper(): BaseListPresenter = listLoader

    /**
     * The tag is set in bindViewHolder. Views without a WareWrapper tag, or an activity that is
     * not a BaseActivity, make the click do nothing.
     */
    override fun onClick(v: View?) {
        (v?.tag as? WareWrapper)?.let { ware ->
            (activity as? BaseActivity)?.let { host ->
                val lockType = ware.ware.is_lock ?: 0
                // A null is_lock counts as 0, so only the value 1 blocks opening.
                if (lockType != 1) {
                    openDetailAfterPermissionRequest(host,
                            pageIndex.toPositiveOrZero(), // 索引
                            ware.liveId,  // ID
                            ware.ware.ware_id,
                            ware.ware.name,
                            ware.ware.size
                    )
                } else {
                    ToastUtil.showToast(R.string.ware_lock_hint)
                }
            }
        }
    }

    inner class WareListLoader : BaseResponseCell() {
        override fun getItemType(): Type {
            return GetWareByLiveResp::class.java
        }

        override fun getListKey(): String {
            return url
        }

        override fun buildRequest(): BaseListRequest {
            return GetWareByLiveReq(
                pageIndex.toPositiveOrZero(),
                liveId,
                classId,
                subjectId
            )

        }

        private val url = "user-course/v1/front/ware/list/byLive"

        override fun applyResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            // The adapter is cleared inside the prepareSnapshot/dispatchDiff pair, so every
            // response rebuilds the full row list.
            adapter.prepareSnapshot()
            adapter.clear()
            // The counter is pre-incremented, so the first row gets 1.
            var index = 0
            // 根据响应结果添加数据
            val wareResponse = response as? GetWareByLiveResp
            // A response of another type leaves the adapter empty without the empty cell, but the
            // diff is still dispatched.
            if (wareResponse != null) {
                if (wareResponse.data?.list.isNullOrEmpty()) {
                    adapter.showEmptyCell()
                } else {
                    wareResponse.data?.list?.forEach { item ->
                        adapter.addItem(
                                WareItem(
                                        WareWrapper(
                                                ++index,
                                                liveId,
                                                item
                                        ), formatHolder, this@HLYVideoLearnDataFragment
                                )
                        )
                    }
                }
            }
            adapter.dispatchDiff(true)
        }

        /**
         * Row numbers come from the position in the raw list, so skipped non-WareEntity entries
         * leave gaps: for [A, x, B], A gets 1 and B gets 3.
         */
        override fun convertList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            val result = mutableListOf<BaseContentProvider>()
            response?.data?.list?.forEachIndexed { index, parsedItem ->
                if (parsedItem is WareEntity) {
                    val data =
                        WareItem(
                                WareWrapper(
                                    index + 1,
                                    liveId,
                                    parsedItem
                                ), formatHolder, this@HLYVideoLearnDataFragment
                        )
                    result.add(data)
                }
            }
            return result

        }

        /**
         * Numbering restarts at 1 for each loaded page instead of continuing from the rows already
         * shown.
         */
        override fun convertMoreList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            val result = mutableListOf<BaseContentProvider>()
            response?.data?.list?.forEachIndexed { index, parsedItem ->
                if (parsedItem is WareEntity) {
                    val data =
                        WareItem(
                                WareWrapper(
                                    index + 1,
                                    liveId,
                                    parsedItem
                                ), formatHolder, this@HLYVideoLearnDataFragment
                        )
                    result.add(data)
                }
            }
            return result
        }
    }

    class WareItem(
        data: WareWrapper, private val format: DecimalFormat,
        private val clickListener: View.OnClickListener
    ) : BaseContentProvider(data) {
        override fun getViewType(): Int = 0

        override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.c_video_ware, parent, false)
            return BaseRecyclerViewHolder(itemView)
        }

        override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
            // If the data is not a WareWrapper, the recycled view keeps whatever it showed before.
            val attend = data as? WareWrapper ?: return
            viewHolder.getView<TextView>(R.id.tv_name).text = attend.ware.name.orEmpty()
            // Bytes to megabytes: 1572864 / 1024 / 1024 = 1.5, which the shared format shows as
            // "1.50".
            val mb = (attend.ware.size.intOrZero().toFloat()) / 1024f / 1024f
            viewHolder.getView<TextView>(R.id.tv_ware_size).text =
                R.string.x_M.formatString(format.format(mb))

            viewHolder.getView<TextView>(R.id.tv_time).text =
                R.string.x_update1.formatString(
                    TimeUtils.formatDateMinute(
                        TimeUtils.parseDateTimeToMillis(attend.ware.updated_at)
                    )
                )
            // The tag is what onClick reads back to identify the tapped file.
            viewHolder.itemView.tag = attend
            viewHolder.itemView.setOnClickListener(clickListener)
            // If the adapter is absent, the divider keeps its previous visibility. Otherwise the
            // comparison below is false only for the last row, e.g. index 4 of 5.
            val adapterIndex = adapter?.indexOfItem(this) ?: -1
            val adapterSize = adapter?.items?.size ?: -1
            if (adapterIndex != -1 && adapterSize != -1) {
                viewHolder.getView<View>(R.id.v_divider).visibility =
                    (adapterSize - 1 != adapterIndex).toVisibility()
            }
        }

    }

}
