/*
 * A serializable, expandable tree node with nullable course, id, name, status and type fields and
 * its own child list.
 */
package com.ixrotix.business.database.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class OfflineCacheSubChapterEntity(
    var course_id: Int? = null,
    var id: Int? = null,
    var name: String? = null,
    var status: Int? = null,
    var type: Int? = null
) : BaseExpandNode(), Serializable {

    private val _childNode = mutableListOf<BaseNode>()
    /**
     * Returns the same backing list every time, so added children persist; it is never actually
     * null.
     */
    override val childNode: MutableList<BaseNode>?
        get() = _childNode

    companion object {
        const val serialVersionUID = -24L
    }
}
