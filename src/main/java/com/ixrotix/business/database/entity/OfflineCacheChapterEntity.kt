/*
 * Chapter node for an expandable offline-cache list, whose children are its subchapter entities,
 * copied lazily into a private list the first time childNode is read.
 */
package com.ixrotix.business.database.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

class OfflineCacheChapterEntity(
    var course_id: Int? = null,
    var id: Int? = null,
    var is_default: Int? = null,
    var level: Int? = null,
    var name: String? = null,
    var pid: Int? = null,
    var selection_number: Int? = null,
    var status: Int? = null,
    var type: Int? = null,
    var subchapter: List<OfflineCacheSubChapterEntity>? = null
) : BaseExpandNode(), Serializable {

    private var _childNode: MutableList<BaseNode> = ArrayList()

    override val childNode: MutableList<BaseNode>
        get() {
            // Copies only while the list is empty, so repeated reads don't add duplicates. Changes
            // to subchapter after the first copy are not seen, and a null or empty subchapter
            // leaves the list empty.
            if (_childNode.isEmpty()) {
                subchapter?.let {
                    if (it.isNotEmpty()) _childNode.addAll(it)
                }
            }
            return _childNode
        }

    companion object {
        const val serialVersionUID = -43L
    }

}
