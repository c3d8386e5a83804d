/*
 * Loads a resource id as an animated GIF into the view each time it is invoked.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide

class LoadLocalGifAction(private val view: ImageView, private val resId: Int) : () -> Unit {
    override fun invoke() {
        Glide.with(view)
            .asGif()
            .load(resId)
            .into(view)
    }

}
