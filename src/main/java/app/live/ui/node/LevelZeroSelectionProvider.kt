/*
 * Renders the expandable header row of a node-based selection list and toggles its children on
 * tap. convert shows the node's name and turns the arrow icon according to the expanded flag.
 * onClick asks the owning adapter to collapse or expand at the tapped position, depending on that
 * same flag.
 */
package app.live.ui.node

import android.view.View
import android.widget.ImageView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity

/**
 * Associated with Level 0 node data
 */
class LevelZeroSelectionProvider : BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as? PlaybackSelectionsEntity ?: return
        
        // Set the title
        helper.setText(IdRes2.subject, data.name)
        
        // Set the arrow status
        val rotation = if (data.isExpanded) 0F else 180F
        val iconView = helper.getView<ImageView>(IdRes2.icon)
        // Expanded gives 0 degrees and collapsed gives 180, so one icon points both ways. The
        // rotation is set on every bind, so a reused row always matches its node.
        iconView.setRotation(rotation)
        
    }


    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // Check whether the node is expanded or collapsed
        val item = data as? PlaybackSelectionsEntity ?: return
        if (item.isExpanded) {
            // getAdapter() is nullable; when it returns null, the tap does nothing.
            getAdapter()?.collapse(position)
        } else {
            getAdapter()?.expand(position)
        }
    }

    /**
     * Type 0 marks header rows, which keeps them apart from the type-2 video rows.
     */
    override val itemViewType: Int = 0
    
    override val layoutId: Int = LayoutResources.item_play_back_selections_level0
}
