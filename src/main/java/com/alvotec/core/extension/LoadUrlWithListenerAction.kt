/*
 * Loads url into the view and reports to an optional ImageLoadCallback through a RequestListener
 * attached to the request. With a null loadListener the request behaves like a plain load. Both
 * callbacks return false, so Glide still places the result or its failure handling on the view
 * itself after the listener has run.
 */
package com.alvotec.core.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.util.ImageLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LoadUrlWithListenerAction(private val view: ImageView, private val url: String, private val loadListener: ImageLoadCallback?) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                    loadListener?.onLoading()
                    return false
                }

                // This runs before Glide sets the drawable on the target; a null resource is
                // skipped, so onLoaded only ever receives a non-null Drawable.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.let { loadListener?.onLoaded(it) }
                    return false
                }
            })
            .into(view)
    }
}
