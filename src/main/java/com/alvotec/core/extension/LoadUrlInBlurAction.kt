/*
 * Loads url blurred by BlurTransformation at the given radius, showing the shared placeholder from
 * addPlaceHolder while the request runs.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlInBlurAction(private val view: ImageView, private val url: String, private val radius: Int) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.bitmapTransform(BlurTransformation(radius)).addPlaceHolder())
            .into(view)
    }
}
