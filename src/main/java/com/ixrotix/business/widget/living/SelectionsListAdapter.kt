/*
 * Shows a node tree of playback selections, sub-characters and videos, with each node kind
 * rendered by its own full-span provider. getItemType returns 0, 1 or 2 according to the node's
 * class and -1 for any other node. Video clicks are forwarded to the constructor's onVideoClick
 * callback.
 */
package com.ixrotix.business.widget.living

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ixrotix.business.data.resp.PlaybackSelectionsEntity
import com.ixrotix.business.data.resp.SubCharacterEntity
import com.ixrotix.business.data.resp.VideoEntity
import app.live.ui.node.CharacterNodeProvider
import app.live.ui.node.LevelTwoVideoProvider
import app.live.ui.node.LevelZeroSelectionProvider

class SelectionsListAdapter(
    list: MutableList<BaseNode>,
    onVideoClick: (VideoEntity) -> Unit,
) : BaseNodeAdapter(list) {
    init {
        addFullSpanNodeProvider(LevelZeroSelectionProvider())
        addFullSpanNodeProvider(CharacterNodeProvider())
        // The provider receives a lambda that passes the clicked VideoEntity on to onVideoClick.
        addFullSpanNodeProvider(LevelTwoVideoProvider { onVideoClick(it) })
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is PlaybackSelectionsEntity -> 0
            is SubCharacterEntity -> 1
            is VideoEntity -> 2
            else -> -1
        }
    }
}
