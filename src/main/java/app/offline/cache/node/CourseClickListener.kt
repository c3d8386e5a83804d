/*
 * A course check-icon listener that CourseProvider attaches. Unlike ChapterClickListener, it posts
 * selectAll = true with no course id.
 */
package app.offline.cache.node

import android.view.View
import app.drawable.DownloadSelectTreeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixrotix.business.data.resp.OfflineCacheNodeEventEntity
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity

/** 点击课程勾选框：切换选中状态并发送课程选择变化事件 */
class CourseClickListener(private val entity: OfflineCacheCourseEntity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val childNodeList = entity.childNode
        // A course with a null or empty childNode ignores the click, so its select flag never
        // changes and no event is sent.
        if (childNodeList.isNullOrEmpty()) return // 无子节点直接返回
        DownloadSelectTreeUtils.setSelectRecursively(entity, !entity.select)
        LiveEventBus.get<Any>("node_select_change")
            .post(OfflineCacheNodeEventEntity(selectAll = true))
    }
}
