/*
 * Loads url with rounded corners of radius and no margin, decoded at the view's current size,
 * using holderRes both while loading and on failure.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LoadUrlWithPlaceHolderAndRadiusAction(private val view: ImageView, private val radius: Int, private val holderRes: Int, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(radius, 0))
                .override(view.width, view.height)
                .placeholder(holderRes)
                .error(holderRes)
            )
            .into(view)
    }
}
