/*
 * Binds live video rows and handles taps on them. convert shows the numbered name, hides the
 * separator and draws the check icon through CacheStateHelper.updateCheckState. onClick toggles
 * selection through CacheStateHelper.onVideoClick in select mode. Otherwise it hands the tap to
 * the adapter's dispatchItemClick, but only when allowExpand is on.
 */
package app.offline.cache.node

import android.view.View
import android.widget.ImageView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.ixrotix.business.data.raw.LiveVideoEntity

/** 直播视频节点 */
class LiveProvider : BaseNodeProvider() {
    override val itemViewType: Int get() = 5

    override val layoutId: Int get() = LayoutRes.item_offline_cache_live

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val videoItem = item as? LiveVideoEntity ?: return
        // positionInList 3 with rname "Intro" shows "3、Intro".
        helper.setText(IdRes2.name, "${videoItem.positionInList}、${videoItem.rname}")
        CacheStateHelper.setContentBackground(helper.getView(IdRes2.clContent), videoItem.showTopCorner)
        helper.setGone(IdRes2.line, true) // 直播节点不显示分隔线
        val ivCheck = helper.getView<ImageView>(IdRes2.ivCheck)
        (getAdapter() as? OfflineCacheListAdapter)
            ?.let {
                // Skipped for any adapter other than OfflineCacheListAdapter, so the check icon
                // keeps its recycled state.
                CacheStateHelper.updateCheckState(
                    it.selectMode,
                    it.allowExpand,
                    ivCheck,
                    videoItem.isLocked(),
                    videoItem.loaded,
                    videoItem.select
                )
            }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        val videoItem = data as? LiveVideoEntity ?: return
        (getAdapter() as? OfflineCacheListAdapter)
            ?.let {
                if (it.selectMode) {
                    // The event carries the node's own course_id. Because onVideoClick lets every
                    // node toggle under allowExpand, locked or loaded live videos can be selected
                    // there.
                    CacheStateHelper.onVideoClick(it, videoItem, videoItem.course_id)
                } else { // 未编辑的状态
                    // With allowExpand off and selectMode off, a tap does nothing beyond
                    // super.onClick.
                    if (it.allowExpand) it.dispatchItemClick(data)
                }
            }
    }
}
