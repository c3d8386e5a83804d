/*
 * Loads url with the shared PlaceholderDrawable.placeholder shown until the image arrives, and
 * applies no bitmap transformation of its own.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import app.ui.util.PlaceholderDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlWithPlaceHolderColorAction(private val view: ImageView, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.placeholderOf(PlaceholderDrawable.placeholder))
            .into(view)
    }
}
