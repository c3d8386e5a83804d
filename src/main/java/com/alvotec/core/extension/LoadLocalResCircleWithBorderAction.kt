/*
 * Loads a resource image cropped to a circle with a colored border, showing the shared placeholder
 * while loading.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadLocalResCircleWithBorderAction(private val view: ImageView, private val resId: Int, private val borderColor: Int, private val borderWidth: Float) : () -> Unit {
    override fun invoke() {
        // borderWidth is truncated, not rounded, so 2.7f gives a 2-pixel border.
        Glide.with(view).load(resId)
            .apply(RequestOptions.bitmapTransform(CropCircleWithBorderTransformation(borderWidth.toInt(), borderColor)).addPlaceHolder())
            .into(view)
    }
}
