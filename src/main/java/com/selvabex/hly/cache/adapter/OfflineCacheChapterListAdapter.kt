/*
 * Renders a course's chapter tree for offline caching as a four-level expandable list. Each node
 * kind has its own provider, registered in the adapter's init and picked by the type code from
 * getItemType. Top-level selections and sub-chapters toggle their whole subtree's selection from
 * the check icon and post that change on the node_select_change event bus. Video and live-replay
 * rows pass selection to handleSelect instead. Taps on the upper two levels expand or collapse the
 * row's children, and live rows with no replay show a toast instead of being selected.
 */
package com.selvabex.hly.cache.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.selvabex.huileya.R
import app.offline.cache.node.CacheViewUtils.handleSelect
import app.offline.cache.node.CacheViewUtils.setCheckIcon
import app.drawable.DownloadSelectTreeUtils
import app.context.toast.showToast
import app.ui.util.dpToPx
import app.ui.util.getColor
import app.ui.util.getString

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

/**
 * 离线缓存课程 章节 列表
 */
class OfflineCacheChapterListAdapter(list: MutableList<BaseNode>) :
    BaseNodeAdapter(list) {

    /**
     * Each provider's itemViewType must equal the code getItemType returns for its entity class,
     * and full-span registration makes every row take the whole width.
     */
    init {
        addFullSpanNodeProvider(PlaybackSelectionProvider())
        addFullSpanNodeProvider(SubCharacterProvider())
        addFullSpanNodeProvider(VideoProvider())
        addFullSpanNodeProvider(LiveVideoProvider())
    }

    /**
     * Maps the node at position to the provider codes 1 to 4 declared below; any other node class
     * yields -1, for which no provider is registered here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is PlaybackSelectionsEntity -> 1
            is SubCharacterEntity -> 2
            is VideoEntity -> 3
            is LiveVideoEntity -> 4
            else -> -1
        }
    }

    class PlaybackSelectionProvider : BaseNodeProvider() {
        override val layoutId = R.layout.item_offline_cache_level_1
        override val itemViewType = 1

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val entity = item as? PlaybackSelectionsEntity
            entity ?: return
            helper.setText(R.id.name, entity.name)
            val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
            // The listener is rebound on every bind, so it captures the entity this recycled row
            // currently shows. Inverting select is applied to the entity and its descendants in
            // one call, and the posted event carries the node's course_id and false.
            ivCheck.setOnClickListener {
                DownloadSelectTreeUtils.setSelectRecursively(entity, !entity.select)
                LiveEventBus.get<Any>("node_select_change")
                    .post(OfflineCacheNodeEventEntity(entity.course_id, false))
            }
            entity.run {
                setCheckIcon(false, ivCheck, isLocked(), loaded, select)
            }
        }


        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(helper, view, data, position)
            val entity = data as? PlaybackSelectionsEntity
            entity ?: return

            // A selection without children ignores the tap; one with children redraws the whole
            // list and then toggles the row at position open or shut.
            if (entity.childNode.isNullOrEmpty().not()) {
                getAdapter()?.notifyDataSetChanged()  // 刷新列表
                getAdapter()?.expandOrCollapse(position)
            }
        }
    }

    class SubCharacterProvider : BaseNodeProvider() {
        override val layoutId = R.layout.item_offline_cache_level_2
        override val itemViewType = 2

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val entity = item as? SubCharacterEntity
            entity ?: return
            helper.setText(R.id.name, entity.name)
            val ivArrow = helper.getView<ImageView>(R.id.ivArrow)

            // The arrow sits at 0 degrees while the sub-chapter is expanded and is turned 180
            // degrees while collapsed.
            ivArrow.rotation = (if (entity.isExpanded) 0f else 180f).toFloat()
            val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
            ivCheck.setOnClickListener {
                DownloadSelectTreeUtils.setSelectRecursively(entity, !entity.select)
                LiveEventBus.get<Any>("node_select_change").post(OfflineCacheNodeEventEntity(entity.course_id, false))
            }
            entity.run {
                setCheckIcon(false, ivCheck, isLocked(), loaded, select)
            }
        }


        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(helper, view, data, position)
            // Unlike the top level, this toggles without checking whether the node has any
            // children.
            getAdapter()?.expandOrCollapse(position)
        }

    }


    class VideoProvider : BaseNodeProvider() {
        override val layoutId = R.layout.item_offline_cache_level_3
        override val itemViewType = 3

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val entity = item as? VideoEntity
            entity ?: return
            // Shows the list index, the enumeration comma, then the name; for example,
            // positionInList 3 and name Intro give 3、Intro.
            helper.setText(R.id.name, "${entity.positionInList}、${entity.name}")
            val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
            // setGone(id, true) hides the view, so the divider disappears under the last video of
            // the course and the lock icon shows only for locked entries.
            helper.setGone(R.id.line, entity.lastVideoInCourse)

            helper.setGone(R.id.ivLock, entity.isLocked().not())
            // The normal text color is used only for an unlocked video with a non-empty video_id;
            // an unlocked one without an id and every locked one use color_333333_30.
            if (entity.isLocked().not()) {
                if (entity.video_id.isNullOrEmpty().not()) helper.setTextColor(R.id.name, getColor(R.color.text_color_333)) else helper.setTextColor(R.id.name, getColor(R.color.color_333333_30))
            } else {
                helper.setTextColor(R.id.name, getColor(R.color.color_333333_30))
            }
            setCheckIcon(false, ivCheck, entity.isLocked(), entity.loaded, entity.select)
        }



        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(helper, view, data, position)
            val entity = data as? VideoEntity
            entity ?: return
            // Selection is delegated to handleSelect with the same false first argument this
            // adapter passes to setCheckIcon, plus the entity's course_id.
            handleSelect(false, entity, entity.course_id)
        }
    }

    class LiveVideoProvider : BaseNodeProvider() {
        override val layoutId = R.layout.item_offline_cache_level_4
        override val itemViewType = 4

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val entity = item as? LiveVideoEntity
            entity ?: return
            helper.setText(R.id.name, "${entity.positionInList}、${entity.rname}")
            val ivCheck = helper.getView<ImageView>(R.id.ivCheck)
            helper.setGone(R.id.line, entity.lastVideoInCourse)
            // noVideo is hidden in every case, so a missing replay shows only through the faded
            // name and the locked check icon.
            helper.setGone(R.id.noVideo, true)
            helper.setGone(R.id.ivLock, entity.isLocked().not())
            if (entity.isLocked().not()) {
                if (!entity.video_id.isNullOrEmpty()) helper.setTextColor(R.id.name, getColor(R.color.text_color_333)) else helper.setTextColor(R.id.name, getColor(R.color.color_333333_30))
            } else {
                helper.setTextColor(R.id.name, getColor(R.color.color_333333_30))
            }
            // 未解锁或没有回放时都按锁定显示
            setCheckIcon(false, ivCheck, entity.isLocked() || entity.video_id.isNullOrEmpty(), entity.loaded, entity.select)
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(helper, view, data, position)
            // Casting and returning in one expression ends the click for any node that is not a
            // LiveVideoEntity.
            val entity = data as? LiveVideoEntity ?: return
            //如果没有回放
            if (entity.video_id.isNullOrEmpty()) {

                // Builds a custom-layout toast 100dp above the bottom. The let block ends with
                // show() and returns Unit, so the showToast fallback runs only when view.context
                // is null.
                view.context?.let {
                    val toast = Toast(it)
                    toast.setView(LayoutInflater.from(it).inflate(R.layout.no_pb_video, null))
                    val toastView = toast?.view
                    toastView?.findViewById<TextView>(R.id.tv_toast_content)?.text = getString(R.string.no_pb_video)
                    toast.setGravity(Gravity.BOTTOM, 0, 100.dpToPx())
                    toast.show()
                } ?: showToast(getString(R.string.no_pb_video), yOffset = 100f)
            } else {
                // Entries that have a replay are selected the same way as VideoProvider rows.
                handleSelect(false, entity, entity.course_id)
            }

        }
    }

}
