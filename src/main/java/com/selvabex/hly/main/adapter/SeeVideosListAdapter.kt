/*
 * Binds free-course entries into list rows. Each row has a rounded cover, a formatted hit count, a
 * subject type tag, a title, and the teacher's round avatar and name. LoadMoreModule switches on
 * the adapter's load-more support for paging. The title is placed through postCalculatedText
 * together with the type view, so both text views are filled in the same bind.
 */
package com.selvabex.hly.main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.ixrotix.business.postCalculatedText
import com.ixrotix.business.data.raw.HLYFreeCourseWithTeacherEntity
import app.context.AppHolder
import com.selvabex.huileya.R.dimen as DimenRes
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.ui.util.dpToPx
import app.ui.util.formatCount

class SeeVideosListAdapter(list: MutableList<HLYFreeCourseWithTeacherEntity>) :
    BaseQuickAdapter<HLYFreeCourseWithTeacherEntity, BaseViewHolder>(
        LayoutRes.item_see_videos_list,
        list
    ),
    LoadMoreModule {

    /**
     * The corner radius is read once per adapter from the dimension resource, and the float is cut
     * down to an int.
     */
    private val imageRadius =
        AppHolder.instance.app.resources.getDimension(DimenRes.dimen_6_dp).toInt()

    override fun convert(holder: BaseViewHolder, item: HLYFreeCourseWithTeacherEntity) {
        holder.getView<ImageView>(IdRes2.frame).loadUrlWithRoundWithDefault(
            item.cover,
            imageRadius,
            placeholder = DrawableResources.ic_hly_homepage_frame_placeholder
        )
        // The raw hits count is passed through formatCount before display.
        holder.setText(IdRes2.pageView, formatCount(item.hits))

        val typeTextView = holder.getView<TextView>(IdRes2.type)
        val titleTextView = holder.getView<TextView>(IdRes2.title)
        // The type tag text is set before postCalculatedText runs. That call then receives a type
        // view that already holds the current item's text.
        typeTextView.text = item.subject_ip_name
        // A null course name becomes an empty string, and 7dp in pixels is passed as the spacing
        // value.
        postCalculatedText(
            titleTextView,
            typeTextView,
            7.dpToPx(),
            item.name ?: ""
        )

        // When teacher_info is missing, a null URL is passed, along with the default teacher
        // drawable as the placeholder.
        holder.getView<ImageView>(IdRes2.ivHeader).loadUrlInCircleWithPlaceHolder(
            item.teacher_info?.head_img,
            DrawableResources.ic_teacher_default
        )

        // When teacher_info is null, the name argument is null.
        holder.setText(IdRes2.teacherName, item.teacher_info?.name)

    }


}
