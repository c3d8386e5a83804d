/*
 * Loads url center-cropped at the view's current width and height, showing the given placeholder
 * drawable while loading.
 */
package com.alvotec.core.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlWithPlaceHolderAndCenterCropAction(private val view: ImageView, private val placeHolderDrawable: Drawable, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.overrideOf(view.width, view.height).placeholder(placeHolderDrawable).centerCrop())
            .into(view)
    }
}
