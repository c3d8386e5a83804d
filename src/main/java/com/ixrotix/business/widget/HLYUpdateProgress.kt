/*
 * Draws a horizontal progress bar with a fixed height of 6dp. A rounded track covers the full
 * width, and a rounded fill is drawn over it from the left edge. setProgress stores the fraction
 * and calls postInvalidate, so it can be called off the UI thread.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selvabex.huileya.R
import app.ui.util.dpToPx
import app.ui.util.getColor

class HLYUpdateProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * onMeasure forces this height; the radius is half of it, so the ends are fully round.
     */
    private val heightPx = dpToPx(6)
    private val radius = dpToPx(3).toFloat()
    private val backgroundColor = 0xFFE4E4E4.toInt()
    private val progressColor = getColor(R.color.color_8A61FF)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var progress = 0f
    fun setProgress(progress: Float) {
        this.progress = progress
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        paint.color = backgroundColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        // progress is a fraction of the width: at 0.25 on a 400px view, the fill is 100px wide.
        val pw = width * progress
        paint.color = progressColor
        // At 0, only the track is drawn.
        if (progress > 0f) {
            canvas.drawRoundRect(0f, 0f, pw, height.toFloat(), radius, radius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, while height is always exactly heightPx.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY)
        )
    }
}
