/*
 * Binds photo thumbnails, each an image with a mask view above it, and marks one of them with a
 * border. Each photo's selected flag picks the mask colour, while selectedPosition picks the
 * border, so the two vary independently. A tap stores the tapped index and passes it to
 * clickListener. Rows are only redrawn through updateSelectedPosition, which rebinds them all.
 */
package com.alvotec.camera.component.preview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R.color as ColorIds
import app.camera.res.DrawableIds
import app.camera.res.LayoutIds
import com.selvabex.huileya.R.id as ViewIds
import app.context.AppHolder
import app.ui.util.getColor
import app.device.DisplayUtils
import com.alvotec.core.extension.loadUrl

class PhotoPreviewAdapter(
    private val photos: List<PhotoSelectedEntity>,
    private var selectedPosition: Int,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<PhotoPreviewAdapter.PreviewPhotoViewHolder>() {
    class PreviewPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(ViewIds.iv_photo)
        val maskView: View = itemView.findViewById(ViewIds.v_mask)
    }

    /**
     * The margin and both backgrounds are set on every bind, because a recycled row keeps whatever
     * its previous position gave it. A selected photo at selectedPosition gets the border and the
     * camera_black_bg mask, and other selected photos get neither. Unselected photos always get
     * the fixed mask colour, plus the border only at selectedPosition.
     */
    override fun onBindViewHolder(holder: PreviewPhotoViewHolder, position: Int) {
        // The first item gets a slightly wider left margin
        if (holder.adapterPosition == 0) {
            holder.itemView.applyLeftMargin(9)
        } else {
            holder.itemView.applyLeftMargin(8)
        }
        val photo = photos[position]
        if (photo.selected) {
            if (position == selectedPosition) {
                holder.imageView.setBackgroundResource(DrawableIds.camera_green_border_bg)
                holder.maskView.setBackgroundColor(getColor(ColorIds.camera_black_bg))
            } else {
                holder.imageView.setBackgroundColor(Color.TRANSPARENT)
                holder.maskView.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            val maskColor = Color.parseColor("#66FFFFFF")
            holder.maskView.setBackgroundColor(maskColor)
            if (position == selectedPosition) {
                holder.imageView.setBackgroundResource(DrawableIds.camera_green_border_bg)
            } else {
                holder.imageView.setBackgroundColor(getColor(ColorIds.transparent))
            }
        }
        holder.imageView.loadUrl(photo.url)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // adapterPosition is read when the tap happens, so the index matches the row's
                // place at that moment rather than at bind time.
                selectedPosition = holder.adapterPosition
                clickListener.invoke(holder.adapterPosition)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewPhotoViewHolder {
        return PreviewPhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.camera_c_photo_preview,
                parent,
                false
            )
        )
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * Views whose layoutParams are missing or are not margin params are left alone. Reassigning
     * layoutParams makes the view lay out again.
     */
    private fun View.applyLeftMargin(spaceDp: Int) {
        if (layoutParams == null || layoutParams !is ViewGroup.MarginLayoutParams) {
            return
        }
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = DisplayUtils.dpToPxInt(AppHolder.getContext(), spaceDp)
        this.layoutParams = layoutParams
    }
}
