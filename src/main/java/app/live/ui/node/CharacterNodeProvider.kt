/*
 * Renders level-one character rows (view type 1) of a node list. Each SubCharacterEntity row shows
 * its name, turns its expand icon by expansion state, and gets a CharacterClickListener that
 * toggles it through this provider's adapter.
 */
package app.live.ui.node

import android.widget.ImageView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.resp.SubCharacterEntity

class CharacterNodeProvider :
    BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = LayoutResources.item_play_back_selections_level1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of any other type are left unbound.
        val data = item as? SubCharacterEntity ?: return
        helper.setText(
            IdRes2.character,
            data.name
        )
        val imageView = helper.getView<ImageView>(IdRes2.ivExpand)
        // Rotation is set in both branches because a recycled row keeps whatever rotation it had
        // before: 0° when expanded, 180° when collapsed.
        if (data.isExpanded) {
            imageView.rotation = 0f
        } else {
            imageView.rotation = 180f
        }
        helper.itemView.setOnClickListener(CharacterClickListener(data, this, helper))
    }

}
