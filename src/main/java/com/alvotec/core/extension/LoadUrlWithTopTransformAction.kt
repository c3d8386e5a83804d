/*
 * Loads url with TopTransformation as its only bitmap transformation, which replaces the crop
 * Glide would otherwise choose from the view's scale type.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.alvotec.core.ui.glidetransform.TopTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlWithTopTransformAction(private val view: ImageView, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.bitmapTransform(TopTransformation()))
            .into(view)
    }
}
