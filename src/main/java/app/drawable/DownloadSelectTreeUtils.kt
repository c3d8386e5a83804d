/*
 * Works on a tree of SelectBaseExpandNode entries used to pick course videos for download.
 * Recursive walks count and collect last-level video nodes by selected, cached and locked state.
 * Other functions push cache, lock and selection flags down the tree, and roll container flags
 * back up from the children. Pruning functions change the given child lists in place through their
 * iterators. The roll-ups (updateLoadedStatus, updateChildLockedAll, updateSelectStatus) read the
 * flags the children already hold, so they give current results only after the downward setters
 * (setLoadedVideos, setLockedStatus, setSelectRecursively) have run.
 */
package app.drawable

import app.cache.entity.CacheVideoEntity
import app.ui.util.intOrZero
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ixrotix.business.data.raw.LiveVideoEntity
import com.ixrotix.business.data.resp.GetDownloadCourseDetailResp
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity
import com.ixrotix.business.data.resp.SelectBaseExpandNode
import com.ixrotix.business.data.resp.SubCharacterEntity
import com.ixrotix.business.data.resp.VideoSelectBaseExpandNode
import com.ixrotix.business.database.entity.CachedVideoEntity
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity

/**
 * 统计整棵子树中已选中的最后一级节点数。
 * skipLoaded 为 false 时只统计未缓存且未锁定的节点。
 */
internal fun countSelectVideos(baseExpandNode: SelectBaseExpandNode, skipLoaded: Boolean): Int {
    var select = 0
    // Only a last-level node can count itself, and containers add nothing of their own. For
    // example, with three selected leaves of which one is cached, skipLoaded true gives 3 and
    // false gives 2.
    if (baseExpandNode.lastLevel && baseExpandNode.select) {
        if (skipLoaded) {
            select += 1
        } else {
            // A locked node is always counted when skipLoaded is true, but is left out here even
            // if it is selected and uncached.
            if (!baseExpandNode.loaded && !baseExpandNode.isLocked()) {
                select += 1
            }
        }
    }
    baseExpandNode.childNode?.let {
        if (it.isNotEmpty()) {
            it.forEach {
                if (it is SelectBaseExpandNode) {
                    // Children that are not SelectBaseExpandNode are skipped, along with any
                    // subtree under them.
                    select += countSelectVideos(it, skipLoaded)
                }
            }
        }
    }
    return select
}

/**
 * 容器节点是否已缓存由其所有子节点缓存状态推导。
 */
internal fun updateLoadedFromChildren(expandNode: SelectBaseExpandNode) {
    val childNodes = expandNode.childNode
    if (childNodes.isNullOrEmpty()) return
    // A child that is not a SelectBaseExpandNode counts as not loaded, so it makes the result
    // false.
    val allLoaded = childNodes.all { child ->
        child is SelectBaseExpandNode && child.loaded
    }
    // With no children the function returns early, so an empty container keeps whatever loaded
    // value it already had.
    expandNode.loaded = allLoaded
}

/**
 * 将下载详情响应转成本地课程缓存实体。
 * 仅在接口成功且课程/教师信息完整时返回实体。
 */
internal fun buildCachedVideoEntity(
    resp: GetDownloadCourseDetailResp?,
    subId: Int,
): CachedVideoEntity? {
    if (null == resp) return null
    // A failed response and a response without info or teacher both end at the null return below,
    // so callers cannot tell these cases apart.
    if (resp.isSuccess()) {
        val info = resp.data?.info
        val teacher = resp.data?.teacher
        if (info != null && teacher != null) {
            val subjectAlias = info.subject_ip_alias ?: ""
            val courseName = info.name.toString() // 课程名称
            // A blank or null grade_label drops the whole "label | " segment instead of leaving an
            // empty slot.
            val classPrefix =
                if (info.grade_label.isNullOrBlank()) "" else "${info.grade_label} | "
            // For example, grade_label "G1" with video_section 12 and live_section 3 gives "G1 |
            // 12节视频课 | 3节直播课".
            val className = buildString {
                append(classPrefix)
                append("${info.video_section}节视频课 | ")
                append("${info.live_section}节直播课")
            }
            // Two arguments are passed by position, the leading false and the empty string, so
            // they must stay at these positions in the constructor.
            return CachedVideoEntity(
                false,
                type = intOrZero(info.type),
                cardType = info.card_type,
                subject = subjectAlias,
                courseId = subId,
                title = courseName,
                des = className,
                teacherHeader = teacher.head_img,
                teacherName = teacher.name,
                "",
                quarter = info.quarter,
                sub_type = info.sub_type,
            )
        }
    }
    return null
}

/**
 * 删除未缓存的子节点，并返回是否有已缓存的子节点。
 * @param targetNode 目标节点
 */
internal fun hasLoadedVideo(targetNode: SelectBaseExpandNode): Boolean? {
    val childNodes = targetNode.childNode
    // 没有子节点时：最后一级节点返回 null，容器节点返回 false
    if (childNodes.isNullOrEmpty()) {
        return if (targetNode.lastLevel) null else false
    }
    // The flag becomes true as soon as any one child is loaded; it does not need all of them to be
    // loaded.
    var loadedAll = false
    val iterator = childNodes.iterator()
    // Iterator.remove is used so that removing children during the loop does not throw
    // ConcurrentModificationException.
    while (iterator.hasNext()) {
        val child = iterator.next()
        if (child is SelectBaseExpandNode) {
            if (child.loaded) {
                loadedAll = true
            } else {
                // The child list is changed in place, so after a call only the loaded children and
                // any children that are not SelectBaseExpandNode are left. A false result means
                // every SelectBaseExpandNode child was removed.
                iterator.remove()
            }
        }
    }
    return loadedAll
}

/**
 * 查找整棵子树中待下载的视频节点。
 * 即已选中、未缓存且未锁定的最后一级视频节点。
 */
internal fun getSelectToDownloadVideos(targetNode: SelectBaseExpandNode): List<VideoSelectBaseExpandNode> {
    val nodeList: MutableList<VideoSelectBaseExpandNode> = ArrayList()
    // 先判断当前节点本身是否满足待下载的条件
    if (targetNode.lastLevel && targetNode.select && !targetNode.loaded && !targetNode.isLocked() && targetNode is VideoSelectBaseExpandNode) {
        nodeList.add(targetNode)
    }
    // 再继续向下遍历，收集当前节点以下所有待下载的视频
    val childNodes = targetNode.childNode
    // Recursion continues under every node, including a selected leaf, so any video nodes nested
    // below it are also collected.
    if (!childNodes.isNullOrEmpty()) {
        for (child in childNodes) {
            if (child is SelectBaseExpandNode) nodeList.addAll(getSelectToDownloadVideos(child))
        }
    }
    return nodeList
}

/**
 * 查找全部已选中视频节点。
 * @param targetNode 根节点
 * @param skipLoaded 为 false 时只收集未缓存的节点
 */
internal fun getSelectedVideos(
    targetNode: SelectBaseExpandNode,
    skipLoaded: Boolean,
): List<VideoSelectBaseExpandNode> {
    // Unlike getSelectToDownloadVideos, this ignores the lock state. With skipLoaded true it
    // returns every selected video leaf, whether or not it is cached.
    val nodeList: MutableList<VideoSelectBaseExpandNode> = ArrayList()
    // 只收集被勾选的最后一级视频节点
    if (targetNode.lastLevel && targetNode.select && targetNode is VideoSelectBaseExpandNode) {
        if (skipLoaded) {
            nodeList.add(targetNode)
        } else {
            // 只添加未缓存的视频
            if (!targetNode.loaded) nodeList.add(targetNode)
        }
    }
    // 继续递归收集子节点中的已选中视频
    val childNodes = targetNode.childNode
    if (!childNodes.isNullOrEmpty()) {
        for (child in childNodes) {
            if (child is SelectBaseExpandNode) nodeList.addAll(getSelectedVideos(child, skipLoaded))
        }
    }
    return nodeList
}

/**
 * 查找全部最后一级视频节点。
 * @param targetNode 根节点
 */
internal fun getAllLastLevelVideos(targetNode: SelectBaseExpandNode): List<VideoSelectBaseExpandNode> {
    val nodeList: MutableList<VideoSelectBaseExpandNode> = ArrayList()
    // Last-level nodes that are not VideoSelectBaseExpandNode are not collected, but their
    // children are still walked.
    if (targetNode.lastLevel && targetNode is VideoSelectBaseExpandNode) nodeList.add(targetNode)
    // 继续遍历子节点
    val childNodes = targetNode.childNode
    if (!childNodes.isNullOrEmpty()) {
        for (child in childNodes) {
            if (child is SelectBaseExpandNode) nodeList.addAll(getAllLastLevelVideos(child))
        }
    }
    return nodeList
}

/**
 * 查找全部已缓存视频节点。
 * @param targetNode 根节点
 */
internal fun getAllLoadedVideos(targetNode: SelectBaseExpandNode): List<VideoSelectBaseExpandNode> {
    val nodeList: MutableList<VideoSelectBaseExpandNode> = ArrayList()
    // Like the other collectors, this returns nodes in pre-order (parent before children, siblings
    // in list order) as one flat list.
    if (targetNode.lastLevel && targetNode.loaded && targetNode is VideoSelectBaseExpandNode) nodeList.add(
        targetNode
    )
    // 继续遍历子节点
    val childNodes = targetNode.childNode
    if (!childNodes.isNullOrEmpty()) {
        for (child in childNodes) {
            if (child is SelectBaseExpandNode) nodeList.addAll(getAllLoadedVideos(child))
        }
    }
    return nodeList
}

/**
 * 删除未下载的条目。
 * @param nodeList 要处理的节点列表。
 */
internal fun removeNoDownloadItems(nodeList: MutableList<BaseNode>) {
    // 先删除未缓存的最后一级视频节点
    removeLastLevelNoLoadedVideos(nodeList)
    // 然后删除空容器
    removeEmptyChildNodes(nodeList)
}

/**
 * 删除列表中最底层所有未缓存的视频。
 * @param nodeList 列表的 BaseNode 类型。
 */
internal fun removeLastLevelNoLoadedVideos(nodeList: MutableList<BaseNode>) {
    // Recurses into containers first, so cached leaves at any depth stay in place. Only last-level
    // nodes with loaded false are removed.
    val iterator = nodeList.iterator()
    while (iterator.hasNext()) {
        val baseNode = iterator.next()
        if (baseNode is SelectBaseExpandNode) {
            if (!baseNode.lastLevel) {
                baseNode.childNode?.let { removeLastLevelNoLoadedVideos(it) }
            }else if (!baseNode.loaded){
                iterator.remove()
            }
        }
    }
}

/**
 * 递归删除列表中没有子节点的容器节点。
 */
internal fun removeEmptyChildNodes(nodeList: MutableList<BaseNode>) {
    // Only containers, meaning SelectBaseExpandNode with lastLevel false, are ever removed. Leaves
    // and other node types stay even when they have no children.
    val iterator = nodeList.iterator()
    while (iterator.hasNext()) {
        val baseNode = iterator.next()
        val childNodes = baseNode.childNode
        if (childNodes.isNullOrEmpty()){
            if (baseNode is SelectBaseExpandNode) {
                if (!baseNode.lastLevel){
                    iterator.remove()
                }
            }
        }else{
            // Pruning goes bottom-up. A chapter whose only section has no children loses that
            // section in this call, and then fails the check below and is removed in the same
            // pass.
            removeEmptyChildNodes(childNodes)
            if (baseNode.childNode.isNullOrEmpty()){
                if (baseNode is SelectBaseExpandNode) {
                    if (!baseNode.lastLevel){
                        iterator.remove()
                    }
                }
            }
        }
    }
}

/**
 * 从缓存课程中删除未缓存的条目。
 * @param entity 离线缓存课程实体。
 */
internal fun removeUnloadedEntries(entity: OfflineCacheCourseEntity?) {
    if (null == entity) return
    val childNode = entity.childNode
    if (childNode.isNullOrEmpty()) return
    val iterator = childNode.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        if (item is PlaybackSelectionsEntity) {
            // The flag makes sure the iterator's remove is not called twice for the same item,
            // which would throw IllegalStateException.
            var empty = false
            val selections = item
            if (selections.childNode.isNullOrEmpty()) {
                iterator.remove()
                empty = true
            } else {
                // 删除回放列表中没有已缓存视频的子项
                val childNodes = selections.childNode
                // The !! holds because the else branch is only reached when childNode is
                // non-empty.
                val currentIterator = childNodes!!.iterator()
                while (currentIterator.hasNext()) {
                    val childItem = currentIterator.next()
                    if (childItem is SubCharacterEntity) {
                        val childEntity = childItem
                        // hasLoadedVideo also strips the uncached videos under each
                        // SubCharacterEntity. The entry is removed only on false; a null result,
                        // from a last-level node with no children, keeps it.
                        if (false == hasLoadedVideo(childEntity)) currentIterator.remove()
                    }
                }
            }
            // 子项被全部删除后，回放列表本身也删除
            if (!empty && selections.childNode.isNullOrEmpty()) {
                // Covers a playback list that had children but lost all of them in the loop above.
                iterator.remove()
            }
        } else if (item is SubCharacterEntity) {
            val entity1 = item
            // Top-level SubCharacterEntity items are pruned the same way as those nested in a
            // playback list. Items of any other type stay untouched.
            if (false == hasLoadedVideo(entity1)) iterator.remove()
        } else if (item is LiveVideoEntity) {
            // 直播条目不做处理
        }
    }
    // 刷新容器是否已完全缓存。
    updateLoadedFromChildren(entity)
}

/**
 * 递归删除已选中的节点。
 * @param nodeList 基本节点列表。
 */
internal fun removeSelectedItems(nodeList: MutableList<BaseNode>) {
    // A selected node is removed together with its whole subtree, so no recursion is needed below
    // it.
    val iterator = nodeList.iterator()
    while (iterator.hasNext()) {
        val baseNode = iterator.next()
        if (baseNode is SelectBaseExpandNode) {
            if (baseNode.select) {
                iterator.remove()
            }else{
                baseNode.childNode?.let {
                    removeSelectedItems(it)
                }
            }
        }
    }
}

/**
 * 设置所有树节点的选中状态。
 * @param baseNode 根节点。
 * @param select 为真则选中，否则取消选中；锁定的最后一级节点始终选中。
 */
internal fun setSelectRecursively(baseNode: SelectBaseExpandNode?, select: Boolean) {
    if (null == baseNode) return
    baseNode.select = select
    val childNodes = baseNode.childNode
    // The flag is set before this return, so a node without children always ends with the
    // requested value.
    if (childNodes.isNullOrEmpty()) return
    // Only a last-level node that has children is held at selected, and its children are then not
    // visited.
    if (baseNode.lastLevel && baseNode.isLocked()) {
        baseNode.select = true
        return
    }
    for (childNode in childNodes) {
        if (childNode is SelectBaseExpandNode) setSelectRecursively(childNode, select)
    }
}

/**
 * 递归根据子节点刷新容器节点的已缓存状态。
 * @param node 基本节点。
 */
internal fun updateLoadedStatus(node: SelectBaseExpandNode) {
    // Leaves keep the loaded value set elsewhere (for example by setLoadedVideos). This only
    // derives container values.
    if (node.lastLevel) return
    val childNodes = node.childNode
    if (childNodes.isNullOrEmpty()) return
    // Post-order: children are refreshed before the parent reads them, so a change at a deep leaf
    // reaches the root in one call.
    for (child in childNodes) {
        (child as SelectBaseExpandNode?)?.let { updateLoadedStatus(it) }
    }
    // 刷新容器是否已完全缓存。
    updateLoadedFromChildren(node)
}

/**
 * 将已缓存视频列表设置到树中所有最后一级节点。
 * @param node 树的根节点。
 * @param entities 已缓存视频模型的列表。
 */
internal fun setLoadedVideos(node: SelectBaseExpandNode, entities: List<CacheVideoEntity>) {
    if (node.lastLevel) {
        // Every leaf gets the full entity list, and setLoadedVideo decides how it matches itself
        // against that list.
        node.setLoadedVideo(entities)
    }
    val childNodes = node.childNode
    if (!childNodes.isNullOrEmpty()) {
        for (child in childNodes) {
            if (child is SelectBaseExpandNode) setLoadedVideos(child, entities)
        }
    }
}

/**
 * 递归设置所有节点的锁定状态。
 * @param node 当前节点。
 */
internal fun setLockedStatus(node: SelectBaseExpandNode) {
    // Locked nodes are forced to selected on the way down, before their children are visited.
    if (node.isLocked()) {
        node.select = true
    }
    val childNodes = node.childNode
    if (childNodes.isNullOrEmpty()) {
        // A container with no children is marked childNodeLocked, while a childless last-level
        // node is left as it is.
        if (!node.lastLevel) node.childNodeLocked = true
        return
    }
    // 递归设置所有子节点
    for (child in childNodes) {
        (child as SelectBaseExpandNode?)?.let { setLockedStatus(it) }
    }
    // 根据子节点锁定状态更新自身的 childNodeLocked
    updateChildLockedAll(node)
}

/**
 * 所有子节点都已锁定时，将该节点的 childNodeLocked 设为真。
 * @param node 当前节点。
 * @return 没有子节点时为 null，否则为是否所有子节点都已锁定。
 */
internal fun updateChildLockedAll(node: SelectBaseExpandNode): Boolean? {
    val childNodes = node.childNode
    if (childNodes.isNullOrEmpty()) return null
    // A child that is not a SelectBaseExpandNode counts as unlocked, which makes the result false.
    val childLocked = childNodes.all { child ->
        child is SelectBaseExpandNode && child.isLocked()
    }
    node.childNodeLocked = childLocked
    return childLocked
}

/**
 * 如果所有子节点都被选中，则选中该节点；没有子节点时直接选中。
 * @param node 选中的基本扩展节点
 * @return 所有子节点都已选中或没有子节点时为 true，否则为 false。
 */
internal fun updateSelectStatus(node: SelectBaseExpandNode?): Boolean {
    if (null != node) {
        val childNodes = node.childNode
        if (!childNodes.isNullOrEmpty()) {
            // A child that is not a SelectBaseExpandNode counts as unselected. The computed value
            // is written to node.select and also returned.
            val childSelect = (childNodes.all { child ->
                child is SelectBaseExpandNode && child.select
            }).apply {
                node.select = this
            }
            return childSelect
        }
    }
    // Reached for a null node (nothing is set, and the result is still true) and for a node
    // without children, which is marked selected.
    node?.select = true
    return true
}

/**
 * 设置第一个子节点显示顶角。
 * @param node 要设置的节点。
 */
internal fun setFirstChildShowCorner(node: SelectBaseExpandNode) {
    if (node.childNode.isNullOrEmpty()) return
    // The !! holds because of the early return above. If the first child is not a
    // SelectBaseExpandNode, nothing is marked.
    val firstChild = node.childNode!!.firstOrNull() as? SelectBaseExpandNode
    // Only sets the flag and never clears it, so a child that was first earlier keeps
    // showTopCorner true.
    firstChild?.let { it.showTopCorner = true }
}

/**
 * The DownloadSelectTreeUtils.x(...) form callers use for the helpers above.
 */
object DownloadSelectTreeUtils {
    /**
     * Returns the object itself, so the instance.x(...) call form works too.
     */
    val instance get() = this

    /**
     * Each wrapper calls the package-level function by its full name. An unqualified call would
     * resolve to the member with the same name and recurse forever.
     */
    fun countSelectVideos(node: SelectBaseExpandNode, skipLoaded: Boolean): Int =
        app.drawable.countSelectVideos(node, skipLoaded)
    fun updateLoadedFromChildren(node: SelectBaseExpandNode) = app.drawable.updateLoadedFromChildren(node)
    fun buildCachedVideoEntity(resp: GetDownloadCourseDetailResp?, subId: Int): CachedVideoEntity? =
        app.drawable.buildCachedVideoEntity(resp, subId)
    fun hasLoadedVideo(node: SelectBaseExpandNode): Boolean? = app.drawable.hasLoadedVideo(node)
    fun getSelectToDownloadVideos(node: SelectBaseExpandNode): List<VideoSelectBaseExpandNode> =
        app.drawable.getSelectToDownloadVideos(node)
    fun getSelectedVideos(node: SelectBaseExpandNode, skipLoaded: Boolean): List<VideoSelectBaseExpandNode> =
        app.drawable.getSelectedVideos(node, skipLoaded)
    fun getAllLastLevelVideos(node: SelectBaseExpandNode): List<VideoSelectBaseExpandNode> =
        app.drawable.getAllLastLevelVideos(node)
    fun getAllLoadedVideos(node: SelectBaseExpandNode): List<VideoSelectBaseExpandNode> =
        app.drawable.getAllLoadedVideos(node)
    fun removeNoDownloadItems(nodeList: MutableList<BaseNode>) = app.drawable.removeNoDownloadItems(nodeList)
    /** Keeps only the cached videos and the containers that still hold some. */
    fun removeUncachedNodes(nodeList: MutableList<BaseNode>) = app.drawable.removeNoDownloadItems(nodeList)
    fun removeLastLevelNoLoadedVideos(nodeList: MutableList<BaseNode>) = app.drawable.removeLastLevelNoLoadedVideos(nodeList)
    fun removeEmptyChildNodes(nodeList: MutableList<BaseNode>) = app.drawable.removeEmptyChildNodes(nodeList)
    fun removeUnloadedEntries(entity: OfflineCacheCourseEntity?) = app.drawable.removeUnloadedEntries(entity)
    fun removeSelectedItems(nodeList: MutableList<BaseNode>) = app.drawable.removeSelectedItems(nodeList)
    fun setSelectRecursively(node: SelectBaseExpandNode?, select: Boolean) = app.drawable.setSelectRecursively(node, select)
    fun updateLoadedStatus(node: SelectBaseExpandNode) = app.drawable.updateLoadedStatus(node)
    fun setLoadedVideos(node: SelectBaseExpandNode, entities: List<CacheVideoEntity>) = app.drawable.setLoadedVideos(node, entities)
    /** Marks the tree's last-level nodes that the cached entities cover. */
    fun bindCacheEntities(node: SelectBaseExpandNode, entities: List<CacheVideoEntity>) = app.drawable.setLoadedVideos(node, entities)
    fun setLockedStatus(node: SelectBaseExpandNode) = app.drawable.setLockedStatus(node)
    fun updateChildLockedAll(node: SelectBaseExpandNode): Boolean? = app.drawable.updateChildLockedAll(node)
    fun updateSelectStatus(node: SelectBaseExpandNode?): Boolean = app.drawable.updateSelectStatus(node)
    fun setFirstChildShowCorner(node: SelectBaseExpandNode) = app.drawable.setFirstChildShowCorner(node)
}
