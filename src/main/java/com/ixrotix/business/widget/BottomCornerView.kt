/*
 * Draws an outline that is open at the top: down the left edge, round the bottom-left corner,
 * along the bottom, round the bottom-right corner and up the right edge. Colour, stroke width and
 * radius come from XML attributes and default to gray_7, 1dp and 5dp.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.styleable as StyleableRes
import app.ui.util.dpToPxDensity
import app.ui.util.getColor

class BottomCornerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val lineColor: Int
    private val lineWidth: Float
    private val cornerRadius: Float
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private val path = Path()

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableRes.BottomCornerView)
        lineColor = array.getColor(StyleableRes.BottomCornerView_bcv_line_color, getColor(ColorRes2.gray_7))
        lineWidth = array.getDimensionPixelSize(StyleableRes.BottomCornerView_bcv_line_width, dpToPxDensity(1)).toFloat()
        cornerRadius = array.getDimensionPixelSize(StyleableRes.BottomCornerView_bcv_corner_radius, dpToPxDensity(5)).toFloat()
        array.recycle()
        //配置paint
        linePaint.color = lineColor
        linePaint.strokeWidth = lineWidth
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            val width = width.toFloat()
            val height = height.toFloat()
            // The path is rebuilt on every draw, so it follows the view's current size.
            path.reset()
            path.moveTo(0F, 0F)
            path.lineTo(0F, height - cornerRadius)
            // Each corner curve keeps its first control point on the start point and its second on
            // the square corner, so it bends into the bottom edge.
            path.cubicTo(
                0F, height - cornerRadius,
                0F, height,
                cornerRadius, height
            )
            // Example: width 100, height 40 and radius 5 give the points (0,35), (5,40), (95,40),
            // (100,35) and then (100,0).
            path.lineTo(width - cornerRadius, height)
            path.cubicTo(
                width - cornerRadius, height,
                width, height,
                width, height - cornerRadius
            )
            path.lineTo(width, 0F)
            canvas.drawPath(path, linePaint)
        }
    }
}
