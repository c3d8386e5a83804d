/*
 * Renders a video leaf row in the offline cache tree: its numbered name, the row background, and a
 * check icon whose state follows the adapter's modes. A tap goes to CacheStateHelper.onVideoClick
 * while the adapter is in select mode. Otherwise it goes to adapter.dispatchItemClick when
 * allowExpand is set, and it does nothing when neither holds.
 */
package app.offline.cache.node

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.ixrotix.business.data.resp.VideoEntity
import com.selvabex.huileya.R

class OfflineVideoProvider : BaseNodeProvider() {

    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.item_offline_cache_video

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as? VideoEntity ?: return
        // The name is prefixed with positionInList and an ideographic comma. For example, 3 and
        // "Intro" are shown as "3、Intro".
        helper.setText(R.id.name, "${entity.positionInList}、${entity.name}")
        // The divider is always hidden on video rows.
        helper.setGone(R.id.line, true)

        val root = helper.getView<View>(R.id.clContent)
        CacheStateHelper.setContentBackground(root, entity.showTopCorner)

        val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
        // The check state is updated only when the row belongs to an OfflineCacheListAdapter.
        val adapter = getAdapter() as? OfflineCacheListAdapter ?: return
        CacheStateHelper.updateCheckState(
            selectMode = adapter.selectMode,
            allowExpand = adapter.allowExpand,
            ivCheck = ivCheck,
            locked = entity.isLocked(),
            loaded = entity.loaded,
            selected = entity.select
        )
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        val entity = data as? VideoEntity ?: return
        val adapter = getAdapter() as? OfflineCacheListAdapter ?: return

        // Select mode takes priority, so allowExpand only matters when selectMode is false.
        if (adapter.selectMode) {
            CacheStateHelper.onVideoClick(adapter, entity, entity.course_id)
        } else if (adapter.allowExpand) {
            adapter.dispatchItemClick(data)
        }
    }
}
