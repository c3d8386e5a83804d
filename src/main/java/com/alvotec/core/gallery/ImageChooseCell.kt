/*
 * Wraps one ImageItemBean as a list item. It inflates the photo cell, loads the image as an
 * imageSize square, and shows either a numbered badge or the default choose icon, depending on the
 * bean's count. Taps on the photo go to an ImageChooseListener that the caller sets. The listener
 * is read when the tap happens, so it may be set after binding, and a tap with none set is
 * ignored.
 */
package com.alvotec.core.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alvotec.core.R
import app.list.BaseContentProvider
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithSize
import com.alvotec.core.photo.bean.ImageItemBean
import com.alvotec.core.ui.view.CircleNumView

class ImageChooseCell(
    bean: ImageItemBean,
    private val mLayoutInflater: LayoutInflater,
    private val imageSize: Int
) : BaseContentProvider(bean) {

    private var position: Int = 0

    private var chooseListener: ImageChooseListener? = null

    override fun getItemPosition(): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = mLayoutInflater.inflate(R.layout.c_imagechoose, parent, false)
        return ImageChooseViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // If the holder is of another type, or the data is not an ImageItemBean, binding does
        // nothing.
        val holder = viewHolder as? ImageChooseViewHolder
        if (null != holder) {
            val bean = data as? ImageItemBean
            if (null != bean) {
                bean.apply {
                    holder.imageView.loadUrlWithSize(bean.path, imageSize, imageSize)
                    // A count of 2 hides the choose icon and shows 2 in the badge. A count of 0 or
                    // less shows the choose icon and hides the badge.
                    if (bean.count > 0) {
                        holder.chooseIcon.visibility = View.GONE
                        holder.numView.visibility = View.VISIBLE
                        holder.numView.setNum(bean.count)
                    } else {
                        holder.chooseIcon.visibility = View.VISIBLE
                        holder.numView.visibility = View.GONE
                    }
                    holder.imageView.setOnClickListener { chooseListener?.onImageClick(bean) }
                }
            }
        }
    }

    fun setOnImageChooseListener(imageChooseListener: ImageChooseListener) {
        chooseListener = imageChooseListener
    }

    /**
     * It is declared inner, so each holder keeps a reference to the cell that created it.
     */
    inner class ImageChooseViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_photo)
        val numView: CircleNumView = itemView.findViewById(R.id.icon_num)
        val chooseIcon: View = itemView.findViewById(R.id.icon_choose_def)
    }

    interface ImageChooseListener {
        fun onImageClick(bean: ImageItemBean)
    }
}
