/*
 * Binds chapter rows of the offline cache tree: name, content background, chapter icon and check
 * icon. Check-icon taps go to ChapterClickListener. The icon's look comes from
 * CacheStateHelper.updateCheckState, using the adapter's selectMode and allowExpand.
 */
package app.offline.cache.node

import android.widget.ImageView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity

/**
 * 点播章节节点
 */
class ChapterProvider : BaseNodeProvider() {

    /**
     * Must differ from the types used by CourseProvider (0), FooterProvider (4) and LiveProvider
     * (5), so the adapter sends chapter nodes here.
     */
    override val itemViewType: Int get() = 1

    override val layoutId: Int get() = LayoutRes.item_offline_cache_chapter

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // An item that is not a PlaybackSelectionsEntity leaves the recycled row as it was.
        val chapter = item as? PlaybackSelectionsEntity ?: return
            helper.setText(IdRes2.name, chapter.name)
            val ivCheck = helper.getView<ImageView>(IdRes2.ivCheck)
            // 点击勾选框：切换本章节的选中状态并通知选择变化
            ivCheck.setOnClickListener(ChapterClickListener(chapter))
            CacheStateHelper.setContentBackground(helper.getView(IdRes2.clContent), chapter.showTopCorner)
            (getAdapter() as? OfflineCacheListAdapter)?.let { offlineAdapter ->
                // 章节图标：选择模式下隐藏
                helper.setGone(IdRes2.ivChapter, offlineAdapter.selectMode)
                // Only runs under an OfflineCacheListAdapter. Under any other adapter, the chapter
                // icon and check icon keep the state of the recycled view.
                CacheStateHelper.updateCheckState(
                    offlineAdapter.selectMode,
                    offlineAdapter.allowExpand,
                    ivCheck,
                    chapter.isLocked(),
                    chapter.loaded,
                    chapter.select
                )
            }
    }
}
