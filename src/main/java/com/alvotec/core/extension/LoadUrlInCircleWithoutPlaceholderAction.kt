/*
 * Loads url cropped to a circle with no placeholder or error image, so the view keeps whatever it
 * showed until the result arrives.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlInCircleWithoutPlaceholderAction(private val view: ImageView, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.circleCropTransform())
            .into(view)
    }
}
