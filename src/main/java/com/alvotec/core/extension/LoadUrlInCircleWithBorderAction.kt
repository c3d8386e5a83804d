/*
 * Loads url cropped to a circle with a border of borderColor and a width truncated to whole
 * pixels, for example 1.5f becomes 1.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import android.graphics.drawable.ColorDrawable as PlaceholderResDrawable
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlInCircleWithBorderAction(private val view: ImageView, private val url: String, private val borderColor: Int, private val borderWidth: Float) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.bitmapTransform(CropCircleWithBorderTransformation(borderWidth.toInt(), borderColor)).placeholder(PlaceholderResDrawable(placeholderResId)))
            .into(view)
    }
}
