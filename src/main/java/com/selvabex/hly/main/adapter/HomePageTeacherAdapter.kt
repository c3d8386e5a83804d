/*
 * Binds teacher entries into home-page cards. Each card shows a rounded portrait, the teacher's
 * name, an optional label and a description.
 */
package com.selvabex.hly.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.data.raw.TeacherEntity
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.ui.util.dpToPx

class HomePageTeacherAdapter(list: MutableList<TeacherEntity>) :
    BaseQuickAdapter<TeacherEntity, BaseViewHolder>(
        LayoutRes.item_hui_le_ya_home_page_teacher, list
    ) {
    override fun convert(holder: BaseViewHolder, item: TeacherEntity) {
        // The portrait is loaded from art_img with a 6dp radius, and a teacher-specific
        // placeholder is passed in.
        holder.getView<ImageView>(IdRes2.ivTeacher)
            .loadUrlWithRoundWithDefault(
                item.art_img,
                radius = 6.dpToPx(),
                placeholder = DrawableResources.ic_hly_homepage_teacher_placeholder
            )

        holder.setText(IdRes2.teacherName, item.name)
        holder.setText(IdRes2.teacherLabel, item.label)
        // The label view is set hidden when the label is null, empty or only whitespace, so an
        // empty label box is not shown. Its text is still set first.
        holder.setVisible(IdRes2.teacherLabel, item.label.isNullOrBlank().not())
        holder.setText(IdRes2.teacherDes, item.describe)
    }
}
