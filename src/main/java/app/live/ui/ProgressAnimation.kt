package app.live.ui

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * File: ProgressAnimation.kt
 * Description: 进度条动画
 * @see android.view.animation.Animation
 * @property progressBar 要设置进度的ProgressBar
 * @property start 起始进度
 * @property end 结束进度
 */
class ProgressAnimation(
    private val progressBar: ProgressBar,
    private val start: Float,
    private val end: Float
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // Linear interpolation: with start 20, end 80 and interpolatedTime 0.5 this gives 50.
        // toInt() drops the fraction, so 50.9 becomes 50.
        val progress = start + (end - start) * interpolatedTime
        progressBar.progress = progress.toInt()
    }
}
