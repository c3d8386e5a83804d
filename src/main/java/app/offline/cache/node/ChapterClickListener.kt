/*
 * A check-icon click listener that ChapterProvider attaches to each bound chapter row. It flips
 * the chapter's selection through DownloadSelectTreeUtils and posts that chapter's course_id with
 * selectAll = false.
 */
package app.offline.cache.node

import android.view.View
import app.drawable.DownloadSelectTreeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity

/** 点击章节勾选框：切换选中状态并发送选择变化事件 */
class ChapterClickListener(private val entity: PlaybackSelectionsEntity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The new value is read from the chapter's current flag, so select false passes true.
        DownloadSelectTreeUtils.setSelectRecursively(entity, !entity.select)
        LiveEventBus.get<Any>("node_select_change")
            .post(OfflineCacheNodeEventEntity(id = entity.course_id, selectAll = false))
    }
}
