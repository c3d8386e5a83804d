/*
 * Binds the footer row shown under a course. Its background comes from the ExpandableNode.expanded
 * flag that CourseProvider.onClick writes before expanding or collapsing.
 */
package app.offline.cache.node

import app.drawable.DrawableIds
import app.drawable.LayoutRes
import app.cache.entity.ExpandableNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 课程尾部节点（按展开状态切换背景）
 */
class FooterProvider : BaseNodeProvider() {

    override val itemViewType: Int get() = 4

    override val layoutId: Int get() = LayoutRes.item_offline_cache_course_footer

    /**
     * An item that is not an ExpandableNode keeps the recycled row's background.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        (item as? ExpandableNode)?.let { footer ->
            if (footer.expanded) {
                // An expanded footer gets this background, and a collapsed one gets
                // bg_offline_cache_expand_footer.
                helper.itemView.setBackgroundResource(DrawableIds.bottom_corner_10_f4f4f4)
            } else {
                helper.itemView.setBackgroundResource(DrawableIds.bg_offline_cache_expand_footer)
            }
        }
    }
}
