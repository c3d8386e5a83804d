/*
 * Loads a resource image center-cropped with rounded corners of the given radius and margin, with
 * no placeholder.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop as i_2

class LoadLocalResWithRoundAction(private val view: ImageView, private val resId: Int, private val radius: Int, private val margin: Int) : () -> Unit {
    override fun invoke() {
        // CenterCrop comes first, so the corners are rounded on the final cropped frame rather
        // than being cut off by a later crop.
        Glide.with(view).load(resId)
            .apply(RequestOptions.bitmapTransform(
                MultiTransformation(
                    i_2(),
                    RoundedCornersTransformation(radius, margin)
                )
            ))
            .into(view)
    }
}
