/*
 * Holds the select-toggle and check-icon rules shared by ChapterProvider and LiveProvider. The
 * adapter's allowExpand flag decides whether locked or already cached nodes can be selected.
 * onVideoClick flips a node's select flag and posts an OfflineCacheNodeEventEntity on the
 * "node_select_change" LiveEventBus channel. updateCheckState later draws the icon from the same
 * flags, so the same rule disables a locked or cached node's icon and blocks its toggle.
 */
package app.offline.cache.node

import android.view.View
import android.widget.ImageView
import app.context.toast.ToastUtil
import app.ui.util.getColor
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DrawableIds
import app.drawable.DrawableResources
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode

/** 离线缓存节点共用的选择/状态更新逻辑 */
object CacheStateHelper {

    /** 切换视频节点的选中状态并发送选择变化事件；已锁或已缓存的视频只给出提示 */
    @JvmStatic
    fun onVideoClick(adapter: OfflineCacheListAdapter, it: VideoSelectBaseExpandNode, courseId: Int?) {
        // When allowExpand is true, every node toggles, whether it is locked or loaded.
        if (adapter.allowExpand) {
            it.select = !it.select
            LiveEventBus.get<Any>("node_select_change")
                .post(OfflineCacheNodeEventEntity(id = courseId, selectAll = false))
        } else {
            // Checks run in order, so a node that is both locked and loaded shows only the locked
            // toast. A free node with select false becomes true and posts an event with selectAll
            // = false.
            if (!it.loaded && !it.isLocked()) {
                it.select = !it.select
                LiveEventBus.get<Any>("node_select_change")
                    .post(OfflineCacheNodeEventEntity(id = courseId, selectAll = false))
            } else if (it.isLocked()) {
                ToastUtil.show("视频已被锁，不能缓存")
            } else if (it.loaded) {
                ToastUtil.show("该视频已缓存")
            }
        }
    }

    /**
     * Outside selectMode the icon is hidden and disabled. With allowExpand it only shows checked
     * or unchecked. Without allowExpand, a locked or loaded node gets the locked image with clicks
     * off, matching the nodes that onVideoClick refuses to toggle.
     */
    @JvmStatic
    fun updateCheckState(
        selectMode: Boolean,
        allowExpand: Boolean,
        ivCheck: ImageView,
        locked: Boolean,
        loaded: Boolean,
        selected: Boolean,
    ) {
        if (selectMode) {
            // Re-enabled first because a recycled row may have been disabled by an earlier bind.
            ivCheck.isEnabled = true
            ivCheck.visibility = View.VISIBLE
            if (allowExpand) {
                if (selected) {
                    ivCheck.setImageResource(DrawableResources.ic_offline_cache_checked)
                } else {
                    ivCheck.setImageResource(DrawableResources.ic_offline_cache_uncheck)
                }
            } else {
                if (locked) {
                    ivCheck.setImageResource(DrawableResources.ic_offline_cache_locked)
                    ivCheck.isEnabled = false
                } else if (loaded) {
                    ivCheck.setImageResource(DrawableResources.ic_offline_cache_locked)
                    ivCheck.isEnabled = false
                } else {
                    // Set again because the view may come from a recycled locked or loaded row.
                    ivCheck.isEnabled = true
                    if (selected) {
                        ivCheck.setImageResource(DrawableResources.ic_offline_cache_checked)
                    } else {
                        ivCheck.setImageResource(DrawableResources.ic_offline_cache_uncheck)
                    }
                }
            }
        } else {
            ivCheck.isEnabled = false
            ivCheck.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setContentBackground(content: View, topCorner: Boolean) {
        // A topCorner row gets a drawable background. Any other row gets a plain F4F4F4 color,
        // which replaces any drawable left by a recycled view.
        if (topCorner) {
            content.setBackgroundResource(DrawableIds.f4f4f4_solid_top_corner_10)
        } else {
            content.setBackgroundColor(ColorRes2.color_F4F4F4.getColor())
        }
    }
}
