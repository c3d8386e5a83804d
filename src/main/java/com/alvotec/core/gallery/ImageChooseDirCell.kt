/*
 * Wraps one ImageDirBean as a directory row. It inflates the row, loads the directory's cover as
 * an imageSize square, shows the name and a formatted photo count, and shows the check mark only
 * when the bean is marked chosen. Row taps go to an ImageDirClickListener that is looked up at
 * click time, so a tap with none set does nothing.
 */
package com.alvotec.core.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvotec.core.R
import app.list.BaseContentProvider
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithSize
import app.ui.util.formatString

class ImageChooseDirCell(
    imageDirBean: ImageDirBean,
    private val mLayoutInflater: LayoutInflater,
    private val imageSize: Int
) : BaseContentProvider(
    imageDirBean
) {

    private var position: Int = 0

    private var dirClickListener: ImageDirClickListener? = null

    override fun getItemPosition(): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = mLayoutInflater.inflate(R.layout.c_dirchoose, parent, false)
        return ImageDirViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // Binding does nothing if the holder is not an ImageDirViewHolder or the data is not an
        // ImageDirBean.
        val holder = viewHolder as? ImageDirViewHolder
        if (null != holder) {
            val bean = data as? ImageDirBean
            if (null != bean) {
                bean.apply {
                    // GalleryViewModel sets iconUrl only for directories that hold at least one
                    // photo.
                    holder.iconView.loadUrlWithSize(bean.iconUrl, imageSize, imageSize)
                    holder.nameView.text = bean.dirName
                    // The count fills the format argument of the dir_imagenum string resource; for
                    // example, num 12 is inserted as 12.
                    holder.numView.text = formatString(R.string.dir_imagenum, bean.num)
                    holder.chooseIcon.visibility = if (bean.isChoosed) View.VISIBLE else View.GONE
                    holder.itemView.setOnClickListener { dirClickListener?.onDirClick(bean) }
                }
            }
        }
    }

    fun setOnDirClickListener(dirClickListener: ImageDirClickListener) {
        this.dirClickListener = dirClickListener
    }

    class ImageDirViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.img_imagechoose_dir)
        val nameView = itemView.findViewById<TextView>(R.id.txt_imagechoose_dir)
        val numView = itemView.findViewById<TextView>(R.id.txt_imagechoose_num)
        val chooseIcon = itemView.findViewById<ImageView>(R.id.img_imgchoose_check)
    }

    interface ImageDirClickListener {
        fun onDirClick(bean: ImageDirBean)
    }
}
