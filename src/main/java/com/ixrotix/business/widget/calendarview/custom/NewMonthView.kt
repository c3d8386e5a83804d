/*
 * Draws month cells on a fixed vertical grid measured from the cell top y. A selected day gets a
 * 14dp purple circle centred 26dp down. Days with a scheme get a 2dp dot at 46dp, and this applies
 * whether or not the day is selected. The day number, or 今 for today, sits inside the circle area.
 */
package com.ixrotix.business.widget.calendarview.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.ui.util.dpToPxFloat
import com.ixrotix.business.widget.calendarview.Calendar
import com.ixrotix.business.widget.calendarview.MonthView

class NewMonthView(context: Context) : MonthView(context) {

    // 固定尺寸
    private val dotRadius = 2f.dpToPxFloat
    private val circleRadius = 14f.dpToPxFloat

    private val topOffset = 12f.dpToPxFloat
    private val dayTextSize = 15f.dpToPxFloat

    private val selectedColor = 0xFF8A61FF.toInt()
    override fun drawSchemeMark(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int
    ) {
        val cx = x + itemWidth / 2f
        // Dot centre is y + 12 + 28 + 6 = y + 46dp, just below the circle's 40dp bottom edge.
        val cy = y + topOffset + circleRadius * 2 + 6f.dpToPxFloat

        // 画笔复用，需重设颜色与填充样式
        selectedPaint.color = selectedColor
        selectedPaint.style = Paint.Style.FILL

        canvas.drawCircle(
            cx, cy, dotRadius, selectedPaint
        )
    }


    // ② 选中 mark：实心圆 + 小实心圆
    override fun drawSelectedMark(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean
    ): Boolean {
        val cx = x + itemWidth / 2f
        // Circle centre is y + 12 + 14 = y + 26dp.
        val cy = y + topOffset + circleRadius

        selectedPaint.style = Paint.Style.FILL
        selectedPaint.color = selectedColor
        canvas.drawCircle(cx, cy, circleRadius, selectedPaint)

        if (hasScheme) {
            // The dot lands at 26 + 14 + 6 = 46dp, the same place drawSchemeMark uses, so it does
            // not move when a day is selected.
            canvas.drawCircle(
                cx, cy + (circleRadius + 6f.dpToPxFloat), dotRadius, selectedPaint
            )
        }

        return false
    }

    // ④ 文字
    override fun drawDayText(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {
        val cx = (x + itemWidth / 2)
        // Baseline is y + 40 - 6.5 - 1.875 ≈ y + 31.6dp, about 5.6dp below the circle centre. This
        // places the 15dp glyphs roughly in the middle of the circle.
        val cy = (y + topOffset + 2 * circleRadius) - (circleRadius * 2 - dayTextSize) / 2 - dayTextSize / 8

        val text = if (calendar.isCurrentDay) "今" else calendar.day.toString()

        // Selection wins over scheme. Days from other months always use otherMonthTextPaint, even
        // when they have a scheme.
        when {
            isSelected -> {
                canvas.drawText(text, cx.toFloat(), cy, selectedTextPaint)
            }

            hasScheme -> {
                canvas.drawText(
                    text, cx.toFloat(), cy, if (calendar.isCurrentMonth) schemeTextPaint
                    else otherMonthTextPaint
                )
            }

            else -> {
                canvas.drawText(
                    text, cx.toFloat(), cy, if (calendar.isCurrentMonth) currentMonthTextPaint
                    else otherMonthTextPaint
                )
            }
        }
    }
}
