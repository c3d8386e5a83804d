/*
 * Toggles a character node in the provider's adapter: a tap collapses the row if its entity is
 * expanded and expands it otherwise.
 */
package app.live.ui.node

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.resp.SubCharacterEntity

class CharacterClickListener(
    private val entity: SubCharacterEntity,
    private val nodeProvider: CharacterNodeProvider,
    private val helper: BaseViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Read at click time, so it reflects rows inserted or removed since binding.
        val pos = helper.adapterPosition
        if (entity.isExpanded) {
            nodeProvider.getAdapter()?.collapse(pos)
        } else {
            nodeProvider.getAdapter()?.expand(pos)
        }
    }
}
