/*
 * Loads url cropped to a circle with no placeholder, and shows the resource resId in place of the
 * image when the load fails.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadUrlInCircleWithErrorAction(private val view: ImageView, private val url: String, private val resId: Int) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .load(resolveUrl(url, view.width, view.height, view))
            .apply(RequestOptions.circleCropTransform().error(resId))
            .into(view)
    }

}
