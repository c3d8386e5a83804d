/*
 * Binds watched-class records into cards. Each card shows a progress or live-status line, a
 * rounded cover and the live name.
 */
package com.selvabex.hly.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.extension.loadUrlWithRound
import com.ixrotix.business.data.raw.ClassRecordEntity
import app.device.DisplayUtils
import app.device.TimeUtils
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes

class HomePageSeeClassRecordAdapter(list: MutableList<ClassRecordEntity>) :
    BaseQuickAdapter<ClassRecordEntity, BaseViewHolder>(
        LayoutRes.item_hui_le_ya_personnal_center_see_class_record, list
    ) {
    override fun convert(holder: BaseViewHolder, item: ClassRecordEntity) {
        // Only a record that is both a live stream and currently playing shows its live status
        // string. Every other record shows watched/total time.
        if (item.isLivingStream() && item.isPlayingLivingStream()) {
            holder.setText(IdRes2.playedTime, item.getLiveStatusStr())
        } else {
            // Both durations are formatted with TimeUtils.formatDurationShort and joined with a
            // slash, as current/total.
            holder.setText(
                IdRes2.playedTime,
                "${TimeUtils.formatDurationShort(item.current_duration)}/${TimeUtils.formatDurationShort(item.total_duration)}"
            )
        }

        // The 6dp radius is converted to pixels on every bind, using the adapter's context.
        holder.getView<ImageView>(IdRes2.ivFrame).loadUrlWithRound(
            item.cover,
            radius = DisplayUtils.dpToPx(context, 6f)
        )
        holder.setText(IdRes2.title, item.live_name)
    }
}
