/*
 * Loads url with ColorFilterTransformation applying the given color, which replaces any crop Glide
 * would otherwise pick from the view's scale type.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlWithColorFilterAction(private val view: ImageView, private val color: Int, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.bitmapTransform(ColorFilterTransformation(color)))
            .into(view)
    }
}
