/*
 * A span that replaces its characters with a gap exactly width pixels wide and fills that gap with
 * backgroundColor, from the font ascent above the baseline to the descent below it.
 */
package app.drawable2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.ui.util.getColor
import com.selvabex.huileya.R.color as ColorRes2

class HighlightSpan(
    @JvmField val width: Int,
    @JvmField val backgroundColor: Int = getColor(ColorRes2.transparent)
) : ReplacementSpan() {

    override fun draw(canvas: Canvas, charSequence: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (charSequence == null) {
            return
        }
        // The paint is shared with the surrounding text, so its color is saved here and restored
        // after the fill; otherwise later text would be drawn in the background color.
        val oldColor = paint.color
        paint.color = this.backgroundColor
        val right = x + this.width
        val left = x
        val top2 = paint.ascent() + y
        canvas.drawRect(left, top2, right, y + paint.descent(), paint)
        paint.color = oldColor
    }

    override fun getSize(paint: Paint, charSequence: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (charSequence == null) {
            return 0
        }
        return this.width
    }
}
