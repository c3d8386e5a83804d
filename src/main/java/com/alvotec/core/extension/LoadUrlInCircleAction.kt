/*
 * Loads url cropped to a circle, showing the shared placeholder from addPlaceHolder until the
 * image arrives.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlInCircleAction(private val view: ImageView, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.circleCropTransform().addPlaceHolder())
            .into(view)
    }
}
