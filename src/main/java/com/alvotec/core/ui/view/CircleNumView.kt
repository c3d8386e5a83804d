/*
 * A text view that paints a filled circle behind its centered white number, sized to the smaller
 * of its width and height.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.min

/**
 * A number on a filled circle: the pick order badge of a gallery photo.
 */
class CircleNumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF5A2C")
        style = Paint.Style.FILL
    }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    fun setNum(num: Int) {
        text = num.toString()
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the smaller side, so a 40x30 view gets a radius of 15. The circle is
        // drawn before super.onDraw, so the text lands on top of it.
        val radius = min(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, circlePaint)
        super.onDraw(canvas)
    }
}
