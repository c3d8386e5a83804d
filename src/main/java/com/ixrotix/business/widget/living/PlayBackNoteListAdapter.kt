/*
 * Binds each playback note to a data-binding row and reports taps through clickListener, with code
 * 2 for a tap on the note background and code 1 for a tap anywhere else on the row. LoadMoreModule
 * adds load-more paging to the list.
 */
package com.ixrotix.business.widget.living

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixrotix.business.databinding.ItemPlayBackNoteBinding

class PlayBackNoteListAdapter protected constructor() :
    BaseQuickAdapter<PlayBackNoteEntity, BaseDataBindingHolder<ItemPlayBackNoteBinding>>(0),
    LoadMoreModule {

    var clickListener: ((PlayBackNoteEntity, Int) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<ItemPlayBackNoteBinding>, item: PlayBackNoteEntity) {
        holder.dataBinding.also {
            it?.note = item
            it?.executePendingBindings()
            // The lambdas read clickListener when a tap happens, so a listener assigned after
            // binding still receives it.
            it?.noteBackground?.setOnClickListener { clickListener?.invoke(item, 2) }
            it?.rootLayout?.setOnClickListener { clickListener?.invoke(item, 1) }
        }
    }
}
