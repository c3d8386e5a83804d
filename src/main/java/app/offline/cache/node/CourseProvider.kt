/*
 * Binds the expandable course header rows and handles taps on them. convert draws the name,
 * section text, dotted line and arrow from isExpanded, and shows the check icon only when the
 * adapter's selectMode and allowExpand are both on. onClick writes the course's footer node (drawn
 * by FooterProvider) before it toggles the course, so the footer's background follows the new
 * expanded state.
 */
package app.offline.cache.node

import android.view.View
import android.widget.ImageView
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.cache.entity.ExpandableNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.hly.cache.adapter.OfflineCacheListAdapter
import com.ixrotix.business.database.entity.OfflineCacheCourseEntity

/**
 * 点播课程大类（可展开父节点）
 */
class CourseProvider : BaseNodeProvider() {

    override val itemViewType: Int get() = 0

    override val layoutId: Int get() = LayoutRes.item_offline_cache_course

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // An item that is not an OfflineCacheCourseEntity leaves the row unbound.
        val course = item as? OfflineCacheCourseEntity ?: return

        helper.setText(IdRes2.course, course.name)
        helper.setText(IdRes2.courseDes, course.getSectionText())

        helper.setGone(IdRes2.dotLine, !course.isExpanded)   // 展开才显示点划线
        // An expanded course shows the arrow at 0°, and a collapsed one rotates it to 180°.
        val pointTo = if (course.isExpanded) 0f else 180f
        helper.getView<ImageView>(IdRes2.ivExpand).rotation = pointTo

        val ivCheck = helper.getView<ImageView>(IdRes2.ivCheck)
        // A new listener is bound every time, so a recycled view acts on the course now shown.
        ivCheck.setOnClickListener(CourseClickListener(course))
        (getAdapter() as? OfflineCacheListAdapter)?.let { offlineAdapter ->
            if (offlineAdapter.selectMode) {                // 编辑状态
                // Unlike CacheStateHelper, courses have no locked or loaded case, and isEnabled is
                // never changed here.
                if (offlineAdapter.allowExpand) {
                    ivCheck.visibility = View.VISIBLE
                    if (course.select) {
                        ivCheck.setImageResource(DrawableResources.ic_offline_cache_checked)
                    } else {
                        ivCheck.setImageResource(DrawableResources.ic_offline_cache_uncheck)
                    }
                } else {
                    ivCheck.visibility = View.GONE
                }
            } else {
                ivCheck.visibility = View.GONE
            }
            // 勾选框显示时隐藏占位视图
            helper.setGone(IdRes2.placeholder, ivCheck.visibility != View.GONE)
        }
    }

    /** 点击课程：同步尾部节点状态后展开/收起 */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // A course that is not an OfflineCacheCourseEntity, or has no children, stops after
        // super.onClick and is never expanded.
        super.onClick(helper, view, data, position)
        val course = data as? OfflineCacheCourseEntity ?: return
        // 无子节点直接返回
        if (data.childNode.isNullOrEmpty()) return
        // 同步 FooterNode 的 expanded 状态
        (course.footerNode as? ExpandableNode)?.expanded = !course.isExpanded
        // 刷新列表以更新尾部背景
        getAdapter()?.notifyDataSetChanged()
        // The footer was set to !isExpanded before this toggle, so both end in the same state. For
        // example, a collapsed course gives the footer true and then expands. The earlier
        // notifyDataSetChanged rebinds the footer with its new background.
        getAdapter()?.expandOrCollapse(position)
    }
}
