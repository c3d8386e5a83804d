/*
 * Chapter node of the playback selection tree whose children are its subchapters.
 */
package com.ixrotix.business.data.resp

import com.chad.library.adapter.base.entity.node.BaseNode

class PlaybackSelectionsEntity(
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
    var subchapter: List<SubCharacterEntity>? = null,
    var type: Int? = null,
    var updated_at: String? = null
) : SelectBaseExpandNode() {
    /**
     * Every childNode call returns this same list instance.
     */
    private val _childNode: MutableList<BaseNode> = mutableListOf()
    override val childNode: MutableList<BaseNode>? get() {
        // Fills once from subchapter; childNodeInit blocks a refill even if the list is emptied
        // later.
        if (_childNode.isNullOrEmpty() && !subchapter.isNullOrEmpty() && !childNodeInit) {
            childNodeInit = true
            _childNode.addAll(subchapter!!)
        }
        return _childNode
    }

    /**
     * True only when is_default is 1; null gives false.
     */
    fun isDefaultChapter(): Boolean {
        return is_default == 1
    }
}
