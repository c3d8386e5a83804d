/*
 * Shows offline-cached courses as an expandable node tree, mapping each node class to a type code
 * that picks one of the providers registered in init. The adapter holds selectMode and redraws the
 * whole list when it changes. dispatchItemClick forwards a node to the optional onItemClick
 * callback.
 */
package com.selvabex.hly.cache.adapter

import app.cache.entity.ExpandableNode
import app.offline.cache.node.ChapterProvider
import app.offline.cache.node.CourseProvider
import app.offline.cache.node.FooterProvider
import app.offline.cache.node.LiveProvider
import app.offline.cache.node.OfflineSubChapterProvider
import app.offline.cache.node.OfflineVideoProvider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ixrotix.business.data.raw.LiveVideoEntity
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity
import com.ixrotix.business.data.resp.SubCharacterEntity
import com.ixrotix.business.data.resp.VideoEntity
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity

/**
 * 离线缓存课程列表
 */
class OfflineCacheListAdapter(list: MutableList<BaseNode>, selectMode: Boolean = true,val allowExpand:Boolean=false,val onItemClick:((BaseNode)->Unit)?=null) : BaseNodeAdapter(list) {
    var selectMode = selectMode
        set(value) {
            // Only a real change triggers the full refresh, so assigning the current value again
            // does nothing.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
     init {
        addFullSpanNodeProvider(CourseProvider())
        addFullSpanNodeProvider(ChapterProvider())
        addFullSpanNodeProvider(OfflineSubChapterProvider())
        addFullSpanNodeProvider(OfflineVideoProvider())
        // Unlike the others, FooterProvider is registered as a footer provider rather than a
        // full-span one.
        addFooterNodeProvider((FooterProvider()))
        addFullSpanNodeProvider(LiveProvider())
    }
     fun dispatchItemClick(item:BaseNode){
         // Does nothing when no callback was passed to the constructor.
         onItemClick?.invoke(item)
     }
    /**
     * Codes 0 to 5 must match the itemViewType of the providers registered above. The when checks
     * classes in order, so a node gets the code of the first class it matches, and unknown classes
     * get -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is OfflineCacheCourseEntity -> 0
            is PlaybackSelectionsEntity -> 1
            is SubCharacterEntity -> 2
            is VideoEntity -> 3
            is ExpandableNode -> 4
            is LiveVideoEntity -> 5
            else -> -1
        }
    }
}
