/*
 * Node with an expanded flag, false by default, whose childNode always returns null.
 */
package app.cache.entity

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 可展开的节点实体类
 */
class ExpandableNode(
    var expanded: Boolean = false//默认不展开
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
