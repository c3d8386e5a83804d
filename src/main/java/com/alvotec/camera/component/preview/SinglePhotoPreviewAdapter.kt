/*
 * Shows each photo of the list as a single image row with no selection state. Any tap is reported
 * through a listener that receives no position, so every item gives the same callback. Rows are
 * inflated from camera_c_single_photo and loaded from the entity url.
 */
package com.alvotec.camera.component.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.camera.res.LayoutIds
import com.selvabex.huileya.R.id as ViewIds
import com.alvotec.core.extension.loadUrl

class SinglePhotoPreviewAdapter(
    private val photos: List<PhotoSelectedEntity>,
    private val clickListener: () -> Unit
) : RecyclerView.Adapter<SinglePhotoPreviewAdapter.SinglePhotoPreviewViewHolder>() {
    class SinglePhotoPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(ViewIds.iv_photo)
    }

    /**
     * The click listener is set on every bind, so a recycled row holds exactly one listener. The
     * url may be null and is passed to loadUrl as it is.
     */
    override fun onBindViewHolder(holder: SinglePhotoPreviewViewHolder, position: Int) {
        val photo = photos[position]
        holder.imageView.loadUrl(photo.url)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                clickListener.invoke()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SinglePhotoPreviewViewHolder {
        return SinglePhotoPreviewViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.camera_c_single_photo,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return photos.size
    }
}
