/*
 * Shows thumbnails of the photos in the caller's list, each with a delete button. The adapter
 * works on that same list, not a copy. A delete removes the entry from the list and tells the
 * RecyclerView which row went. It then calls the callback so the caller can react.
 * PhotoItemDecoration supplies the gap between items and is attached to the RecyclerView
 * separately.
 */
package com.alvotec.camera.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R
import app.context.AppHolder
import app.device.DisplayUtils
import app.widget.DebouncedClickListener
import com.alvotec.core.extension.loadUrl

/**
 * Deletions made here change the caller's list directly, so the caller sees the shorter list when
 * deleteCallback fires.
 */
class CameraPreviewAdapter(private val photos: MutableList<String>, private val deleteCallback: () -> Unit) :
    RecyclerView.Adapter<CameraPreviewAdapter.PreviewPhotoViewHolder>() {

    class PreviewPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deleteButton: ImageView = itemView.findViewById(R.id.iv_delete)
        val photoView: ImageView = itemView.findViewById(R.id.iv_photo)
    }

    companion object {
        /**
         * Computed once, on first use of the companion, from the application context. That context
         * must be available by then.
         */
        private val itemSpacing = DisplayUtils.instance.dpToPx(AppHolder.instance.getApp(), 8f)
    }

    class PhotoItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the right edge gets the gap, so every item, including the last, is followed by
            // the same spacing.
            outRect.right = itemSpacing
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewPhotoViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.camera_c_preview, parent, false)
        return PreviewPhotoViewHolder(layout)
    }

    override fun onBindViewHolder(viewHolder: PreviewPhotoViewHolder, position: Int) {
        viewHolder.photoView.loadUrl(photos.get(position))
        viewHolder.deleteButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The position is read when the click happens, not taken from the bind call.
                // Earlier deletions shift later rows without rebinding them, so the bound position
                // can be out of date.
                photos.removeAt(viewHolder.adapterPosition)
                notifyItemRemoved(viewHolder.adapterPosition)
                deleteCallback()
            }

        })
    }

    override fun getItemCount(): Int {
        return photos.size
    }
}
