/*
 * Base for selectable, expandable tree nodes, adding flags for tree position, locking, child
 * setup, loading and selection; subclasses fill childNode lazily guarded by childNodeInit and may
 * override isLocked or setLoadedVideo.
 */
package com.ixrotix.business.data.resp

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import app.cache.entity.CacheVideoEntity

abstract class SelectBaseExpandNode : BaseExpandNode() {
    var lastLevel: Boolean = false

    var lastSecondLevel: Boolean = false

    var showTopCorner: Boolean = false

    //章节目录是否已加锁 默认都是未加锁
    var childNodeLocked: Boolean = false

    //子节点名称是不是已经获取
    var childNodeInit: Boolean = false

    //是否已加载过视频缓存列表
    var loaded: Boolean = false

    open fun isLocked(): Boolean {
        return childNodeLocked
    }

    var loading: Boolean = false

    var select: Boolean = false
    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun setLoadedVideo(entities: List<CacheVideoEntity>) {}
}
