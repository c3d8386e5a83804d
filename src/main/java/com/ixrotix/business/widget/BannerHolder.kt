/*
 * Holds the banner image view that BannerView's adapter loads each item's picture into.
 */
package com.ixrotix.business.widget

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R.id as IdRes2

class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bannerImage: ImageView = view.findViewById(IdRes2.iv_banner_item)
}
