/*
 * Binds production entries into home-page cards. Each card shows a title, an author line and a
 * rounded cover image. The prefix on the author line depends on whether the entry reports a
 * teacher author.
 */
package com.selvabex.hly.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.data.raw.HLYProductionsEntity
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.ui.util.dpToPx

class HomePageProductionsAdapter(list: MutableList<HLYProductionsEntity>) :
    BaseQuickAdapter<HLYProductionsEntity, BaseViewHolder>(
        LayoutRes.item_hui_le_ya_home_page_production, list
    ) {
    override fun convert(holder: BaseViewHolder, item: HLYProductionsEntity) {
        holder.setText(IdRes2.title, item.title)
        // isTeacher() chooses the label: "讲师：" is put before author_name for teacher entries, and
        // "学员：" for all others.
        if (item.isTeacher()) {
            holder.setText(IdRes2.teacherName, "讲师：${item.author_name}")
        } else {
            holder.setText(IdRes2.teacherName, "学员：${item.author_name}")
        }
        // The cover is loaded with a 6dp corner radius, and a production-specific placeholder
        // drawable is passed in.
        holder.getView<ImageView>(IdRes2.frame)
            .loadUrlWithRoundWithDefault(
                item.cover_img_url,
                radius = 6.dpToPx(),
                placeholder = DrawableResources.ic_hly_homepage_production_placeholder
            )

    }
}
