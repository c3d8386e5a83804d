/*
 * Loads the resource resId into view with Glide's default options on each invoke.
 */
package com.alvotec.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide

class LoadLocalResAction(private val view: ImageView, private val resId: Int) : () -> Unit {
    override fun invoke() {
        Glide.with(view).load(resId).into(view)
    }

}
