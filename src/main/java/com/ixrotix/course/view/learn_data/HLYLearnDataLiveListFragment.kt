/*
 * Shows the courseware list for one live session, built through the list helper that getListHelper
 * returns. The helper builds its request from courseId, liveId, chapterId and classId. When a
 * response arrives, it rebuilds the adapter as an optional header row followed by numbered ware
 * rows. Each row is given this fragment as its click listener, so taps come back through onClick
 * to openWare. openWare then either shows a lock hint or opens the ware's detail. The id fields
 * and sectionTitle are read when the request is built and when the response is applied, so they
 * should be set before loading.
 */
package com.ixrotix.course.view.learn_data

import android.view.View
import app.list.BaseResponseCell
import app.living.chat.LiveWareItem
import app.context.toast.ToastUtil
import app.ui.util.getString2
import app.ui.util.setupFragmentToolbar
import app.ware.list.ItemTag
import app.ware.list.LiveHeaderItem
import app.ware.list.WareItem
import com.selvabex.hly.video.plugin.openDetailAfterPermissionRequest
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.ixrotix.business.data.req.GetWareByLiveReq
import com.ixrotix.business.data.resp.GetWareByLiveResp
import java.text.DecimalFormat

class HLYLearnDataLiveListFragment : EasyerListFragment(), View.OnClickListener {

    /**
     * These ids may be null and are passed unchanged into GetWareByLiveReq; courseId is also
     * passed on when a ware is opened.
     */
    var courseId: Int? = null
    var liveId: Int? = null

    var chapterId: Int? = null

    var classId: Int? = null

    /**
     * When non-null, it becomes a header row at the top of the list and also decides which empty
     * state is used.
     */
    var sectionTitle :String? = null

    /**
     * A single formatter is created on first use and shared by every WareItem row; the pattern
     * "0.00" turns 1.5 into "1.50".
     */
    private val mFormat: DecimalFormat by lazy {
        DecimalFormat("0.00")
    }

    /**
     * 课件列表数据结构
     */
    inner class LiveWareListLoader : BaseResponseCell() {
        private val apiPath = "user-course/v1/front/ware/list/byLive"
        private val responseType = GetWareByLiveResp::class.java

        override fun getItemType() = responseType

        /**
         * The endpoint path doubles as the list key.
         */
        override fun getListKey(): String = apiPath

        /**
         * The fields are read at call time, so changing them before the next load changes the
         * request.
         */
        override fun buildRequest(): GetWareByLiveReq =  GetWareByLiveReq(courseId, liveId, chapterId, classId)

        override fun applyResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            // The snapshot is taken before clearing, and dispatchDiff at the end compares the
            // rebuilt rows against it.
            adapter.prepareSnapshot()
            adapter.clear()
            if (sectionTitle!=null) {
                adapter.add(LiveHeaderItem(sectionTitle!!))
            }
            // If the response is not a GetWareByLiveResp, only the header (if any) is left, and
            // the diff is still dispatched.
            val resp = response as? GetWareByLiveResp
            if (resp != null) {
                if (resp.data?.list.isNullOrEmpty()) {
                    if (sectionTitle==null){
                        adapter.showEmptyCell()
                    }else{
                        // The 1 matches the single header row added above.
                        adapter.showEmptyKeepingHeader(1)
                    }
                } else {
                    // Position numbers start at 1, so the third entry gets number 3.
                    resp.data?.list?.forEachIndexed { index, it ->
                        adapter.add(WareItem(LiveWareItem(index + 1, liveId, it), mFormat, this@HLYLearnDataLiveListFragment))
                    }

                }
            }
            adapter.dispatchDiff(true)
        }
    }

    private val loader = LiveWareListLoader()
    override fun getListHelper() = loader

    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
        setupFragmentToolbar(this, bgRes = R.color.white, titleColor = R.color.color_222222)
        recyclerView.setBackgroundResource(R.color.white)
        adapter.setEmptyImageRes(R.mipmap.ic_learn_data_empty)
    }

    override fun getFooterTextRes() = R.string.home_page_footer_tip

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.f_learn_data_download)
        mViewConfig.setUseDarkStatusTextColor(true)

        //沉浸式状态栏
        mViewConfig.setNeedImmersion(true)
        mViewConfig.setPageName(getString2(R.string.learn_data))
    }

    override fun getModuleName(): String {
        return "APP"
    }

    override fun onClick(v: View?) {
        // Taps on views without an ItemTag are ignored; a tag whose first value is 2 is a ware tap
        // and must carry a WareItem as its third value.
        val tag = v?.tag as? ItemTag ?: return
        when (tag.first) {
            2 -> {
                val item = tag.third as? WareItem
                openWare(item ?: return)
            }
        }
    }

    /**
     * 打开课件
     */
    fun openWare(item: WareItem){
        (activity as? BaseActivity)?.apply {
            // Nothing happens unless the host is a BaseActivity and the row data is a
            // LiveWareItem.
            val live = item.data as? LiveWareItem
            if (live!=null){
                // Only is_lock equal to 1 blocks opening; any other value goes on to the detail
                // page.
                if (live.entity.is_lock == 1) {
                    ToastUtil.showRes(R.string.ware_lock_hint)
                } else {
                    // This uses the liveId stored in the row rather than the fragment's field, and
                    // `this` here is the host activity.
                    openDetailAfterPermissionRequest(this, courseId, live.liveId, live.entity.ware_id, live.entity.name, live.entity.size)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
