/*
 * Shows a looping loading animation together with a network speed label and ties both to the
 * view's visibility. Hiding the view pauses the animation and stops speed polling, and showing it
 * starts both again.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

class NetSpeedLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var speedTextView: NetSpeedTextView?
    private val loadingView: LottieAnimationView


    init {
        // 加载布局
        LayoutInflater.from(context).inflate(LayoutResources.v_net_speed, this)
        speedTextView = findViewById(IdRes2.tv_net_speed)
        loadingView = findViewById(IdRes2.lav)
        // init only loads the animation; playback starts when setVisibility is called with a
        // visible value.
        loadingView.apply {
            // Image assets for the animation are looked up under anim/ in the assets, next to the
            // JSON file.
            setImageAssetsFolder("anim/")//设置图片的目录，需要通过asset目录来找到图片
            setAnimation("anim/loading.json")
            repeatCount = LottieDrawable.INFINITE
        }
    }

    override fun onDetachedFromWindow() {
        // Stops polling before the children detach; NetSpeedTextView also stops itself when it
        // detaches.
        speedTextView?.stopUpdates()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun setVisibility(visibility: Int) {
        // GONE and INVISIBLE both pause the animation and stop speed polling; any other value plays it and
        // restarts polling. This runs on every call, even when the visibility does not change.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            loadingView.pauseAnimation()
            speedTextView?.stopUpdates()
        } else {
            loadingView.playAnimation()
            speedTextView?.startUpdates()
        }
        super.setVisibility(visibility)
    }
}
