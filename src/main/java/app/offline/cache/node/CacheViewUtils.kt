/*
 * A second set of selection helpers for the offline cache lists. These take a selectMode flag from
 * the caller instead of reading the adapter's allowExpand. handleSelect toggles a node and posts
 * on "node_select_change", like CacheStateHelper.onVideoClick. applyIconAndSpacing only affects a
 * LoadedChapterListAdapter. setCheckIcon draws the check image but never changes visibility, and
 * in select mode it never changes isEnabled. Outside select mode it tests loaded before locked,
 * the reverse of CacheStateHelper.
 */
package app.offline.cache.node

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.context.toast.ToastUtil
import app.ui.util.dpToPx
import app.drawable.DrawableResources
import com.chad.library.adapter.base.BaseNodeAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.cache.adapter.LoadedChapterListAdapter
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode

/** 离线缓存列表的选择点击处理及勾选图标、间距设置 */
object CacheViewUtils {

    /** 切换视频节点的选中状态并发送选择变化事件；非选择模式下已锁或已缓存的视频只给出提示 */
    @JvmStatic
    fun handleSelect(
        selectMode: Boolean,
        it: VideoSelectBaseExpandNode,
        courseId: Int?
    ) {
        // In select mode, every node toggles, including locked and loaded ones.
        if (selectMode) {
            it.select = !it.select
            LiveEventBus.get<Any>("node_select_change")
                .post(OfflineCacheNodeEventEntity(id = courseId, selectAll = false))
        } else { // 未编辑的状态
            // The locked test comes first, so a node that is both locked and loaded gets the
            // locked toast.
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
     * A null adapter or any other adapter type leaves every view as it is. In select mode the icon
     * is shown and each spacer gets a start margin of 10.dpToPx(). Otherwise the icon is gone and
     * the margin is 0.
     */
    @JvmStatic
    fun applyIconAndSpacing(adapter: BaseNodeAdapter?, icon: View, vararg spaceView: View) {
        if (adapter is LoadedChapterListAdapter) {
            val d = adapter.selectMode
            if (d) icon.visibility = View.VISIBLE else icon.visibility = View.GONE
            for (cl in spaceView) {
                // A spacer whose params are not ConstraintLayout.LayoutParams is skipped, and the
                // loop goes on to the next one.
                val params = cl.layoutParams as? ConstraintLayout.LayoutParams ?: continue
                params?.marginStart =
                    if (d) 10.dpToPx() else 0
                // The params are assigned back so the view lays itself out again with the new
                // margin.
                cl.layoutParams = params
            }
        }
    }

    /**
     * In select mode only the image changes, so isEnabled keeps whatever an earlier bind set.
     * Outside select mode, a node with loaded and locked both true gets the gray unchecked image
     * because loaded is tested first.
     */
    @JvmStatic
    fun setCheckIcon(
        selectMode: Boolean,
        ivCheck: ImageView,
        locked: Boolean,
        loaded: Boolean,
        selected: Boolean,
    ) {
        if (selectMode) {
            if (selected) {
                ivCheck.setImageResource(DrawableResources.ic_offline_cache_checked)
            } else {
                ivCheck.setImageResource(DrawableResources.ic_offline_cache_uncheck)
            }
        } else {
            when {
                loaded -> {
                    ivCheck.setImageResource(DrawableResources.ic_offline_cache_gray_uncheck)
                    ivCheck.isEnabled = false
                }

                locked -> {
                    ivCheck.setImageResource(DrawableResources.ic_offline_cache_locked)
                    ivCheck.isEnabled = false
                }

                else -> {
                    ivCheck.isEnabled = true
                    if (selected) {
                        ivCheck.setImageResource(DrawableResources.ic_offline_cache_checked)
                    } else {
                        ivCheck.setImageResource(DrawableResources.ic_offline_cache_uncheck)
                    }
                }
            }
        }
    }
}
