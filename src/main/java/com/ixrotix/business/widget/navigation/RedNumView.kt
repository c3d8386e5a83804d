/*
 * Draws a count badge: nothing when the count is zero or negative, a circle for 1–9, and a wider
 * rounded rectangle for 10–99 or for anything above 99, which shows as "99+". onMeasure picks the
 * view size from the count and radius. onSizeChanged stores that size, and onDraw uses it to lay
 * out the shapes and centre the text. One shared Paint is switched between stroke, fill and text
 * on every draw, so the color and style must be set before each draw call. setRedNum triggers both
 * a redraw and a new layout, because the width depends on how many digits are shown.
 */
package com.ixrotix.business.widget.navigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.context.AppHolder
import app.ui.util.getColor
import app.device.DisplayUtils
import com.selvabex.huileya.R

/**
 * 描述 红点数字自定义控件。提供自定义文字大小，颜色，背景颜色，边框宽度等
 */
class RedNumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Used for the border ring and for the digits; the styled attribute falls back to white.
     */
    private var textColor: Int
    private var textSize: Float = 0F
    private var borderWidth: Float = 0F
    private var bgColor: Int = 0
    private var radius: Float = 0F
    /**
     * Shared by every draw step in onDraw; its style and color are reassigned before each shape
     * and before the text.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Filled only by onSizeChanged, so it stays 0 until the first layout pass has completed.
     */
    private var viewWidth: Float = 0F
    private var viewHeight: Float = 0F
    private var redNum: Int = 0
    private var textBold: Boolean = false//是否加粗

    init {
        // The defaults come from the companion object, so the first RedNumView created forces
        // those dp-to-px conversions through the application context.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RedNumView)
        textColor = ta.getColor(R.styleable.RedNumView_rn_textcolor, defaultTextColor)
        textSize = ta.getDimension(R.styleable.RedNumView_rn_textsize, defaultTextSize)
        borderWidth = ta.getDimension(R.styleable.RedNumView_rn_border_width, defaultBorderWidth)
        bgColor = ta.getColor(R.styleable.RedNumView_rn_bg_color, defaultBgColor)
        radius = ta.getDimension(R.styleable.RedNumView_rn_radius, defaultRadius)
        textBold = ta.getBoolean(R.styleable.RedNumView_rn_text_bold, false)
        // The TypedArray must be recycled after all values are read; no attribute can be read
        // after this line.
        ta.recycle()

        paint.color = textColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        paint.strokeWidth = borderWidth
        paint.isFakeBoldText = textBold;
        // Sets a fixed scale just above 1 on the view itself; this is independent of the measured
        // size.
        this.scaleX = 1.001F;
        this.scaleY = 1.001F;
    }

    private val rectF: RectF = RectF()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero or negative count draws nothing, although onMeasure still gives the view a size.
        if (redNum <= 0) {
            return;
        }
        var textNum = if (redNum > 99) "99+" else "$redNum"
        when {
            redNum < 10 -> {
                //切圆显示时的宽
                if (borderWidth > 0) {
                    paint.style = Paint.Style.STROKE
                    paint.color = textColor
                    // The stroke is centred on its path, so a radius of radius - borderWidth/2
                    // keeps the whole ring inside the 2*radius bounds.
                    canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint)
                }
                paint.style = Paint.Style.FILL
                paint.color = bgColor
                // The fill is shrunk by a full borderWidth so it sits inside the ring. It is drawn
                // after the ring, so it covers the inner half of the stroke.
                canvas.drawCircle(radius, radius, radius - borderWidth, paint)
            }
            else -> {
                if (borderWidth > 0) {
                    paint.style = Paint.Style.STROKE
                    paint.color = textColor
                    // The rectangle is inset by half the border width on every side, which keeps
                    // the stroke inside the view; the corner radius is shrunk by the same amount.
                    rectF.left = borderWidth / 2
                    rectF.top = borderWidth / 2
                    rectF.right = viewWidth - borderWidth / 2
                    rectF.bottom = viewHeight - borderWidth / 2
                    canvas.drawRoundRect(
                        rectF,
                        radius - borderWidth / 2, radius - borderWidth / 2, paint
                    )
                }
                paint.style = Paint.Style.FILL
                paint.color = bgColor
                // The fill rectangle is inset by a full borderWidth, the same way the circle fill
                // is shrunk in the single-digit case.
                rectF.left = borderWidth
                rectF.top = borderWidth
                rectF.right = viewWidth - borderWidth
                rectF.bottom = viewHeight - borderWidth
                canvas.drawRoundRect(rectF, radius - borderWidth, radius - borderWidth, paint)
            }
        }

        // Style is still FILL from the shape step, so the text is drawn filled, in textColor.
        paint.color = textColor
        var fontMetrics = paint.fontMetrics
        // This centres the text vertically on the line y = radius. Example: radius 14, top -20,
        // bottom 5 gives 14 - 2.5 + 10 = 21.5.
        var baseline = radius - fontMetrics.bottom / 2 - fontMetrics.top / 2
        var x = viewWidth / 2
        // For 10 and 12–19 the text is moved 5% left of the horizontal centre; every other count
        // is centred exactly.
        if (redNum == 10 || (redNum <= 19 && redNum >= 12)) {
            x = 0.95F * viewWidth / 2
        }
        canvas.drawText(textNum, x, baseline, paint)
    }

    /**
     * Ignores the parent's specs and forces an exact size from radius. Example with radius 14: a
     * count of 0–9 gives 28x28, 10–99 gives 37x28, and anything else, including negative counts,
     * gives 49x28.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        when {
            redNum in 0..9 -> {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    radius.toInt() * 2,
                    MeasureSpec.EXACTLY
                );
                heightMeasureSpec = widthMeasureSpec;
            }
            10 <= redNum && 99 >= redNum -> {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (2.7 * radius).toInt(),
                    MeasureSpec.EXACTLY
                );
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    radius.toInt() * 2,
                    MeasureSpec.EXACTLY
                );
            }
            else -> {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (3.5 * radius).toInt(),
                    MeasureSpec.EXACTLY
                );
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    radius.toInt() * 2,
                    MeasureSpec.EXACTLY
                );
            }
        }
        // The forced EXACTLY specs make the default View measuring use these sizes as they are.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Caches the final size for onDraw; the rectangle branch relies on these values to place its
     * edges.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width.toFloat();
        viewHeight = height.toFloat();
    }

    /**
     * Only the field changes here; the new value is used the next time the view is drawn.
     */
    fun setBorderWidth(borderWidth: Float) {
        this.borderWidth = borderWidth;
    }

    fun setRadius(radius: Float) {
        this.radius = radius;
        // Width and height are both derived from radius in onMeasure, so a new layout pass is
        // needed.
        requestLayout();//重新布局
    }

    fun setRedNum(redNum: Int) {
        this.redNum = redNum;
        invalidate();
        // requestLayout is needed as well as invalidate, because going from 9 to 10 or from 99 to
        // 100 changes the measured width.
        requestLayout();
    }

    fun setTextSize(textSize: Float) {
        // Changes only the Paint's text size; the textSize field keeps the value read from the
        // attributes.
        paint.textSize = textSize;
    }

    /**
     * These are evaluated once, when the class is first used, and need the application held by
     * AppHolder to already exist.
     */
    companion object {
        private var defaultTextColor = Color.WHITE
        private val defaultTextSize = DisplayUtils.dpToPx(AppHolder.instance.getApplication(), 8f).toFloat()
        private val defaultBgColor = getColor(R.color.mc1)
        private val defaultBorderWidth = DisplayUtils.dpToPx(AppHolder.instance.getApplication(), 0.8f).toFloat()
        private val defaultRadius = DisplayUtils.dpToPx(AppHolder.instance.getApplication(), 7f).toFloat()
    }
}
