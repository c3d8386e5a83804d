/*
 * Loads url cropped to a circle through circleCropTransform, with no placeholder and no error
 * drawable set.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlWithCircleAction(private val view: ImageView, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.circleCropTransform())
            .into(view)
    }
}
