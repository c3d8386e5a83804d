/*
 * Fills itself with a video player's centre status layout over a translucent black background. It
 * keeps a reference only to the play icon, so callers can respond to taps on it through
 * setPlayerViewClickListener.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

class VideoCenterStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val playIcon: ImageView

    init {
        // An alpha of 0x66 (102 of 255) gives black at about 40% opacity.
        setBackgroundColor(0x66000000.toInt())
        // Passing this as the root attaches the inflated children directly to this layout.
        val view: View = LayoutInflater.from(context).inflate(LayoutResources.v_center_status, this)
        playIcon = view.findViewById<ImageView>(IdRes2.iv_play_center)
        val netSpeedLoadingView: NetSpeedLoadingView = view.findViewById(IdRes2.nslv_loading)
        val slowLoadingView: SlowLoadingView = view.findViewById(IdRes2.slv_loading)
        val loadingFailView: LoadingFailView = view.findViewById(IdRes2.lfv_loading)
    }

    fun setPlayerViewClickListener(clickListener: OnClickListener) {
        playIcon.setOnClickListener(clickListener)
    }
}
