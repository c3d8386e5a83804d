/*
 * Renders a sub-chapter row in the offline cache tree and handles selecting and expanding it.
 * Binding sets the name, an arrow rotated by the expand state, and the row background. It then
 * sets the chapter icon visibility and check icon from the adapter's selectMode and allowExpand
 * through CacheStateHelper. Tapping the check flips the selection through DownloadSelectTreeUtils
 * and posts a node_select_change event. Tapping the row toggles expansion.
 */
package app.offline.cache.node

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.data.resp.SubCharacterEntity
import app.drawable.DownloadSelectTreeUtils
import com.selvabex.huileya.R

class OfflineSubChapterProvider : BaseNodeProvider() {
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_offline_cache_sub_chapter

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as? SubCharacterEntity ?: return
        helper.setText(R.id.name, entity.name)

        val arrowView = helper.getView<ImageView>(R.id.ivArrow)
        // The arrow sits at 0 degrees when the row is expanded and at 180 degrees when it is
        // collapsed.
        val rotation = if (entity.isExpanded) 0f else 180f
        arrowView.rotation = rotation

        val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
        // A new listener is built on each bind, so it always holds the entity currently shown in
        // this row.
        ivCheck.setOnClickListener(SubChapterCheckListener(entity))

        val root = helper.getView<View>(R.id.clContent)
        CacheStateHelper.setContentBackground(root, entity.showTopCorner)

        // If the adapter is not an OfflineCacheListAdapter, the rest of the bind is skipped, and
        // the chapter icon and check state keep their previous values.
        val adapter = getAdapter() as? OfflineCacheListAdapter ?: return
        helper.setGone(R.id.ivChapter, adapter.selectMode)

        CacheStateHelper.updateCheckState(
            selectMode = adapter.selectMode,
            allowExpand = adapter.allowExpand,
            ivCheck = ivCheck,
            locked = entity.isLocked(),
            loaded = entity.loaded,
            selected = entity.select
        )

    }

    private class SubChapterCheckListener(private val entity: SubCharacterEntity) : View.OnClickListener {
        override fun onClick(view: View) {
            // The new value is the inverse of the entity's current select flag, so each tap
            // toggles. The posted event carries this entity's course_id.
            val newSelect = !entity.select
            DownloadSelectTreeUtils.setSelectRecursively(entity, newSelect)
            LiveEventBus.get<Any>("node_select_change")
                .post(OfflineCacheNodeEventEntity(entity.course_id, false))
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // A tap on the row expands or collapses the node at the adapter position it was given.
        getAdapter()?.expandOrCollapse(position)
    }
}
