/*
 * Renders an expandable node list with four row kinds: PlaybackSelectionsEntity,
 * SubCharacterEntity, VideoEntity and LiveVideoEntity. getItemType maps each node class to a view
 * type, and the provider registered for that type binds the row and handles its taps. Parent rows
 * expand or collapse on tap. Leaf rows either toggle selection or go to the host's click callback,
 * depending on selectMode. Check-icon taps on parent rows change selection through
 * DownloadSelectTreeUtils and announce it on the node_select_change event bus channel.
 */
package com.selvabex.hly.cache.adapter

import android.view.View
import android.widget.ImageView
import app.drawable.CourseTableUtils
import app.drawable.DownloadSelectTreeUtils
import com.selvabex.huileya.R
import app.offline.cache.node.CacheViewUtils
import app.ui.util.getColor
import app.ui.util.intOrZero
import app.ui.util.longOrZero
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixrotix.business.data.raw.LiveVideoEntity
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity
import com.ixrotix.business.data.resp.SubCharacterEntity
import com.ixrotix.business.data.resp.VideoEntity
import java.math.BigDecimal

/**
 * The leaf providers read selectMode when a row is tapped, so change it through setEdit to have
 * bound rows refreshed. itemClickListener may be null.
 */
class LoadedChapterListAdapter(
    list: MutableList<BaseNode>,
    var selectMode: Boolean = false,
    private val itemClickListener: ((BaseNode) -> Unit)? = null,
) : BaseNodeAdapter(list) {

    /**
     * The returned numbers must match each provider's itemViewType; for example, a VideoEntity
     * gives 3 and is bound by VideoProvider. Any other node class gets -1, which no provider here
     * declares.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is PlaybackSelectionsEntity -> 1
            is SubCharacterEntity -> 2
            is VideoEntity -> 3
            is LiveVideoEntity -> 4
            else -> -1
        }
    }

    /**
     * Each provider is registered as full span, so in a grid layout every row fills the whole
     * width.
     */
    init {
        addFullSpanNodeProvider(PlaybackSelectionProvider())
        addFullSpanNodeProvider(SubCharacterProvider())
        addFullSpanNodeProvider(VideoProvider())
        addFullSpanNodeProvider(LiveVideoProvider())
    }
    /**
     * When no listener was supplied, a leaf tap outside select mode does nothing.
     */
    fun dispatchItemClick(item: BaseNode) {
        itemClickListener?.invoke(item)  // 调用 Lambda
    }
    /**
     * Does nothing when the mode is unchanged, which avoids a full rebind; otherwise every visible
     * row is rebound after the flag flips.
     */
    fun setEdit(boolean: Boolean) {
        if (selectMode == boolean) return
        selectMode = boolean
        notifyDataSetChanged()
    }

    class PlaybackSelectionProvider : BaseNodeProvider() {

        override val layoutId: Int = R.layout.item_offline_cache_loaded_level_1

        override val itemViewType: Int = 1

        /**
         * The icon state is read from the entity at bind time, so it shows later selection changes
         * only once the row is rebound.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val entity = item as? PlaybackSelectionsEntity ?: return
            helper.setText(R.id.name, entity.name)
            val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
            CacheViewUtils.applyIconAndSpacing(getAdapter(), ivCheck, helper.getView(R.id.name))
            // Flips this node's select flag through setSelectRecursively and posts an
            // OfflineCacheNodeEventEntity carrying the course id and false. The lambda itself does
            // not notify the adapter.
            ivCheck.setOnClickListener {
                DownloadSelectTreeUtils.setSelectRecursively(entity, !entity.select)
                LiveEventBus.get<Any>("node_select_change")
                    .post(OfflineCacheNodeEventEntity(entity.course_id, false))
            }
            CacheViewUtils.setCheckIcon(
                true,
                ivCheck,
                entity.isLocked(),
                entity.loaded,
                entity.select
            )
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(helper, view, data, position)
            val entity = data as? PlaybackSelectionsEntity ?: return
            // A row without children neither expands nor triggers a refresh.
            if (entity.childNode.isNullOrEmpty()) {
                return
            }
            // The whole list is rebound before toggling, and then expandOrCollapse shows or hides
            // the child rows below position.
            getAdapter()?.notifyDataSetChanged()
            getAdapter()?.expandOrCollapse(position)
        }

    }

    class SubCharacterProvider : BaseNodeProvider() {

        override val layoutId: Int = R.layout.item_offline_cache_loaded_level_2

        override val itemViewType: Int = 2

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val entity = item as? SubCharacterEntity ?: return
            helper.setText(R.id.name, entity.name)
            // The arrow sits at 0 degrees when expanded and is turned 180 degrees when collapsed.
            val rotation = if (entity.isExpanded) 0f else 180f
            helper.getView<ImageView>(R.id.ivArrow).rotation = rotation
            val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
            CacheViewUtils.applyIconAndSpacing(getAdapter(), ivCheck, helper.getView(R.id.ivVideo))
            // Uses the same toggle and event as the level-1 check icon.
            ivCheck.setOnClickListener {
                DownloadSelectTreeUtils.setSelectRecursively(entity, !entity.select)
                LiveEventBus.get<Any>("node_select_change")
                    .post(OfflineCacheNodeEventEntity(entity.course_id, false))
            }
            CacheViewUtils.setCheckIcon(
                true,
                ivCheck,
                entity.isLocked(),
                entity.loaded,
                entity.select
            )
        }

        /**
         * Unlike the level-1 provider, this toggles even when the node has no children and does
         * not rebind the whole list first.
         */
        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(helper, view, data, position)
            getAdapter()?.expandOrCollapse(position)
        }

    }

    class VideoProvider : BaseNodeProvider() {

        override val layoutId: Int = R.layout.item_offline_cache_loaded_level_3

        override val itemViewType: Int = 3

        /**
         * Leaf rows attach no listener to ivCheck; they are selected through onClick while
         * selectMode is on.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val entity = item as? VideoEntity ?: return
            // Joins the list position and name with 、, so position 3 and the name Intro give
            // 3、Intro.
            helper.setText(R.id.name, "${entity.positionInList}、${entity.name}")
            // Size in bytes is shown in MB with two decimals: 1572864 / 1048576 = 1.5, rounded
            // half up to 1.50, which gives 1.50M. The exact divide cannot throw here because
            // 1048576 is a power of two, so every quotient terminates. Duration is multiplied by
            // 1000L, which widens the Int to Long before multiplying, so 90 becomes 90000.
            helper.setText(
                R.id.des,
                "${
                    (longOrZero(entity.size).toBigDecimal()
                        .divide(BigDecimal(1024 * 1024)))?.setScale(
                        2,
                        BigDecimal.ROUND_HALF_UP,
                    )
                }M | 时长：${
                    CourseTableUtils.formatDuration(
                        intOrZero(entity.duration).times(
                            1000L,
                        ),
                    )
                }"
            )
            // The name is greyed when the video is locked or has no video_id, and it uses the
            // normal text colour otherwise.
            if (entity.isLocked()) {
                helper.setTextColor(R.id.name, getColor(R.color.color_333333_30))
            } else if (entity.video_id.isNullOrEmpty()) {
                helper.setTextColor(R.id.name, getColor(R.color.color_333333_30))
            } else {
                helper.setTextColor(R.id.name, getColor(R.color.text_color_333))
            }
            val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
            CacheViewUtils.applyIconAndSpacing(getAdapter(), ivCheck, helper.getView(R.id.name))
            // setGone hides the divider on the last video of a course.
            helper.setGone(R.id.line, entity.lastVideoInCourse)
            CacheViewUtils.setCheckIcon(
                true,
                ivCheck,
                entity.isLocked(),
                entity.loaded,
                entity.select
            )
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(helper, view, data, position)
            val entity = data as? VideoEntity ?: return
            when (val loadedChapterListAdapter = getAdapter()) {
                is LoadedChapterListAdapter -> {
                    // In select mode a tap toggles this leaf through handleSelect; otherwise it
                    // goes to the host callback. If the provider is attached to any other adapter
                    // type, the tap is ignored.
                    if (loadedChapterListAdapter.selectMode) {
                        CacheViewUtils.handleSelect(true, entity, entity.course_id)
                    } else {
                        loadedChapterListAdapter.dispatchItemClick(data)
                    }
                }
            }
        }

    }

    /**
     * Mirrors VideoProvider for LiveVideoEntity rows, but it labels rows with rname, reads
     * duration through longOrZero and never changes the name colour.
     */
    class LiveVideoProvider : BaseNodeProvider() {

        override val layoutId: Int = R.layout.item_offline_cache_loaded_level_4

        override val itemViewType: Int = 4

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val entity = item as? LiveVideoEntity ?: return
            helper.setText(R.id.name, "${entity.positionInList}、${entity.rname}")
            helper.setGone(R.id.line, entity.lastVideoInCourse)
            val icon = helper.getView<ImageView>(R.id.ivCheck)
            // Uses the same MB formatting as VideoProvider, so 3145728 bytes gives 3.00M; the
            // duration is already a Long, so the multiplication stays in Long.
            helper.setText(
                R.id.des,
                "${
                    longOrZero(entity.size)
                        .toBigDecimal()
                        .divide(BigDecimal(1024 * 1024))?.setScale(
                            2,
                            BigDecimal.ROUND_HALF_UP,
                        )
                }M | 时长：${
                    CourseTableUtils.formatDuration(
                        longOrZero(entity.duration).times(1000L),
                    )
                }",
            )
            // Unlike the other rows, this also passes the des view to applyIconAndSpacing.
            CacheViewUtils.applyIconAndSpacing(
                getAdapter(),
                icon,
                helper.getView(R.id.name),
                helper.getView(R.id.des)
            )
            CacheViewUtils.setCheckIcon(true, icon, entity.isLocked(), entity.loaded, entity.select)

        }

        /**
         * Follows the same select-or-dispatch rule as VideoProvider.onClick and passes the
         * LiveVideoEntity itself to handleSelect.
         */
        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(helper, view, data, position)
            val entity = data as? LiveVideoEntity ?: return
            when (val loadedChapterListAdapter = getAdapter()) {
                is LoadedChapterListAdapter -> {
                    if (loadedChapterListAdapter.selectMode) {
                        CacheViewUtils.handleSelect(true, entity, entity.course_id)
                    } else {
                        loadedChapterListAdapter.dispatchItemClick(data)
                    }
                }
            }
        }

    }

}
