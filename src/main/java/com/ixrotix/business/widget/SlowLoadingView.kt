/*
 * Shows a looping Lottie loading animation with a message and a tappable action label. The
 * animation follows the view's own visibility, so callers show or hide the view and never drive
 * the animation directly.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class SlowLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val loadingImage: LottieAnimationView
    private val loadingText: TextView
    private val actionText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_slow_loading, this)
        loadingImage = findViewById(R.id.loading_image)
        // Images referenced by the animation JSON are loaded from this assets folder.
        loadingImage.imageAssetsFolder = "anim/"
        loadingImage.setAnimation("anim/loading.json")
        // Loops without end. Only setVisibility switches it, pausing or playing it.
        loadingImage.repeatCount = LottieDrawable.INFINITE
        loadingText = findViewById(R.id.loading_text)
        actionText = findViewById(R.id.tv_action)
    }

    /**
     * Each call replaces the previous click listener, so only the latest callback runs.
     */
    fun setActionText(@StringRes res: Int, callback: () -> Unit) {
        actionText.setText(res)
        actionText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callback.invoke()
            }
        })
    }


    /**
     * Takes a string resource id rather than text, so only resource strings can be shown.
     */
    fun setLoadingText(@StringRes res: Int) {
        loadingText.setText(res)
    }

    /**
     * INVISIBLE and GONE pause the animation, and every other value plays it. Both run before
     * super applies the new visibility.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            loadingImage.pauseAnimation()
        } else
            loadingImage.playAnimation()
        super.setVisibility(visibility)
    }
}
