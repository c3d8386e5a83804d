/*
 * Loads a resource image circle-cropped into the view, showing the shared placeholder from
 * addPlaceHolder until the image is ready.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LoadLocalResCircleAction(private val view: ImageView, private val resId: Int) : () -> Unit {
    override fun invoke() {
        Glide.with(view).load(resId).apply(RequestOptions.circleCropTransform().addPlaceHolder()).into(view)
    }
}
