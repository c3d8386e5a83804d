/*
 * Shows feedback images in a grid where the string "empty_path" marks the add-image tile. Real
 * paths load through loadUrl and get a delete button, while the placeholder shows an add icon.
 * Deleting a path removes it from the adapter's list and puts a placeholder back at the end if
 * none is there.
 */
package com.selvabex.hly.feedback

import android.view.View
import android.widget.ImageView
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvotec.core.extension.loadUrl

class FeedbackImgAdapter(list : MutableList<String>, private val onItemClick : ((s : String) -> Unit)?) : BaseQuickAdapter<String, BaseViewHolder>(LayoutRes.item_feedback_image,list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivIcon = holder.getView<ImageView>(IdRes2.ivIcon)
        holder.setVisible(IdRes2.ivDelete, item != "empty_path")
        if (item == "empty_path") {
            ivIcon.setImageResource(DrawableResources.ic_add_image)
        } else {
            ivIcon.loadUrl(item)
        }

        //item点击
        holder.itemView.setOnClickListener {

            onItemClick?.invoke(item)

        }


        //删除
        holder.getView<View>(IdRes2.ivDelete).setOnClickListener {

            // Removes by value, so if the same path appears twice only the first match is dropped.
            data.remove(item)

            if (data.isEmpty()) {
                data.add("empty_path")
            } else {
                if (data.last() != "empty_path") { //判断集合的最后一个元素是否已经是 empty_path / 添加 "empty_path"
                    data.add("empty_path")
                }
            }

            notifyDataSetChanged()
        }




    }

}
