/*
 * Draws a rounded progress track with a rounded thumb that slides along it and shows the progress
 * as a whole percentage. onDraw reads the progress fraction on each pass: first the full track,
 * then the filled part up to that fraction, then the thumb clamped inside the view, then the
 * percentage text on the thumb. onMeasure forces the height to 20dp whatever the parent asks, and
 * the vertical layout in onDraw depends on that height.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selvabex.huileya.R.color as ColorRes2
import app.ui.util.dpToPx
import app.ui.util.getColor
import app.ui.util.spToPx

internal class UpdateProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One paint is shared by every layer in onDraw, so its colour is set again before each layer.
     */
    private val paint: Paint
    private val barHeight = 6.dpToPx
    private val thumbWidth = 43.dpToPx
    private val viewHeight = 20.dpToPx.toFloat()
    private val cornerRadius = 10.dpToPx.toFloat()  // 圆角
    private val trackColor = getColor(ColorRes2.gray_1)  // 背景轨道颜色
    private val progressColor = getColor(ColorRes2.color_8A61FF) // 进度条颜色
    private val textColor = getColor(ColorRes2.text_color_black_1) // 进度百分比文字颜色
    private val textSize = 10.spToPx.toFloat() // 进度百分比文字字体大小

    // 当前进度值（0-1）
    var progress = 0f

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = this@UpdateProgress.textSize
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            // 计算进度条位置
            val barTop = (viewHeight - barHeight) / 2f  // 让进度条在视图中居中
            // Because onMeasure makes the height equal viewHeight, the bar spans 7dp to 13dp, a
            // 6dp strip centred vertically.
            val barBottom = this@UpdateProgress.height - barTop  // 进度条高度位置

            // 绘制未到达区域
            paint.color = trackColor
            drawRoundRect(
                0f, barTop, this@UpdateProgress.width.toFloat(), barBottom, cornerRadius, cornerRadius, paint
            )

            // For example, a width of 300px and progress 0.4 give a filled width of 120px.
            val progressWidth = this@UpdateProgress.width * progress
            // 绘制已达到区域
            paint.color = progressColor
            // At zero progress the filled rect is skipped, so only the track shows under the
            // thumb.
            if (this@UpdateProgress.progress > 0) {
                drawRoundRect(
                    0f, barTop, progressWidth, barBottom, cornerRadius, cornerRadius, paint
                )
            }

            // 绘制滑块
            val halfThumbWidth = thumbWidth / 2f
            val newStart: Float
            // Clamp the thumb inside the view. With width 300px and a thumb of 86px (half 43), a
            // progressWidth of 30 puts it at 0, 285 puts it at 214, and 120 centres it at 77.
            if (progressWidth <= halfThumbWidth) {
                newStart = 0f
            } else if (this@UpdateProgress.width - progressWidth <= halfThumbWidth) {
                newStart = (this@UpdateProgress.width - thumbWidth).toFloat()
            } else {
                newStart = progressWidth - halfThumbWidth
            }
            val newEnd = newStart + thumbWidth
            // The thumb still uses progressColor and fills the full view height.
            drawRoundRect(
                newStart, 0f, newEnd, this@UpdateProgress.height.toFloat(), cornerRadius, cornerRadius, paint
            )

            // 绘制文字
            paint.color = textColor
            // With Align.CENTER this x centres the text on the thumb, even when the thumb is
            // clamped.
            val percentXPos = newStart + halfThumbWidth
            val percentYPos =
                viewHeight - ((viewHeight - this@UpdateProgress.textSize) / 2f) - (this@UpdateProgress.textSize / 6) // 垂直居中

            // toInt truncates, so a progress of 0.999 shows 99%.
            drawText("${(this@UpdateProgress.progress * 100).toInt()}%", percentXPos, percentYPos, paint)
        }
    }

    /**
     * Only the height is overridden; the width still comes from the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 根据自定义的高度调整控件的测量
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(viewHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }
}
