/*
 * Renders one video row of a node-based selection list and reports taps on it. convert writes the
 * entry's name and colors the title and row background from the playing flag. onClick hands the
 * tapped entry to the optional callback given in the constructor.
 */
package app.live.ui.node

import android.view.View
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.ui.util.getColor
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.resp.VideoEntity

/**
 * Association with video data
 */
class LevelTwoVideoProvider(
    private val onItemClick: ((VideoEntity) -> Unit)?
) : BaseNodeProvider() {
    /**
     * Type 2 separates these rows from the header rows, which LevelZeroSelectionProvider registers
     * as type 0.
     */
    override val itemViewType: Int = 2
    
    override val layoutId: Int = LayoutResources.item_play_back_selections_level2
    
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes that are not VideoEntity return early, so the row keeps whatever it showed before.
        val data = item as? VideoEntity ?: return
        
        // Set the video title
        helper.setText(IdRes2.videoDes, data.name)

        // According to whether it is playing, set the corresponding color of the title
        if (data.playing == true) {
            // Both branches set the text color and the background, so a reused row never keeps an
            // old highlight. Because playing is compared with true, null takes the white,
            // transparent branch.
            helper.setTextColor(IdRes2.videoDes, getColor(ColorRes2.color_B8E800))
            helper.setBackgroundColor(IdRes2.content, getColor(ColorRes2.color_000000_10))
        } else {
            helper.setTextColor(IdRes2.videoDes, getColor(ColorRes2.white))
            helper.setBackgroundColor(IdRes2.content, getColor(ColorRes2.transparent))
        }
    }
    
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        val item = data as? VideoEntity ?: return
        // With no callback supplied, the tap is dropped after the base handling.
        onItemClick?.invoke(item)
    }
}
