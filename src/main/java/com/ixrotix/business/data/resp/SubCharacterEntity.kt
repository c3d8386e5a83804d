/*
 * Second-level chapter node whose children are its videos, filled once from video_list and stamped
 * on each read with parent chapter ids and positions.
 */
package com.ixrotix.business.data.resp

import com.chad.library.adapter.base.entity.node.BaseNode

//二级目录
class SubCharacterEntity(
    var course_id: Int? = null,
    var created_at: String? = null,
    var deleted_at: String? = null,
    var id: Int? = null,
    var is_default: Int? = null,
    var level: Int? = null,
    var name: String? = null,
    var pid: Int? = null,
    var selection_number: Int? = null,
    var sort: Int? = null,
    var status: Int? = null,
    var type: Int? = null,
    var updated_at: String? = null,
    var video_list: List<VideoEntity>? = null
) : SelectBaseExpandNode() {
    init {
        // Flags every instance as sitting just above video level.
        lastSecondLevel = true
    }

    private val _childNode: MutableList<BaseNode> = mutableListOf()
    override val childNode: MutableList<BaseNode>? get() {
        // Once childNodeInit is set, no refill happens, even if the list is emptied later.
        if (_childNode.isNullOrEmpty() && !video_list.isNullOrEmpty() && !childNodeInit) {
            childNodeInit = true
            _childNode.addAll(video_list!!)
        }
        // Runs on every read, so positions follow the current list order.
        if (_childNode.isNotEmpty()) {
            _childNode.forEachIndexed { index, baseNode ->
                if (baseNode is VideoEntity && baseNode.parentChapterId == null) {
                    //插入父节点 章节id
                    baseNode.parentChapterId = pid
                }
                if (baseNode is VideoSelectBaseExpandNode) {
                    // Positions are 1-based: the third child gets 3.
                    baseNode.positionInList = index + 1
                }
            }
        }
        return _childNode
    }
}
