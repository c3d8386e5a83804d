/*
 * Loads url into the view with dontTransform, so Glide applies no crop or fit of its own, not even
 * one chosen from the view's scale type.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlDontTransformAction(private val view: ImageView, private val url: String) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions().dontTransform())
            .into(view)
    }
}
